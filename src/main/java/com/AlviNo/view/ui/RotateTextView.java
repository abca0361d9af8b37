/*
 * Shows TextView text turned a quarter turn. It measures and frames itself with width and height
 * swapped, so the TextView lays the text out as if it were horizontal, and draw then rotates the
 * canvas. Bottom vertical gravity at construction selects the reading direction.
 */
package com.AlviNo.view.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Region;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class RotateTextView extends TextView {
	
	int text_color=Color.BLACK;
	boolean topDown = false;
	Rect mbounds;
	StaticLayout layout;
	
	
	 public RotateTextView(Context context) {
	        super(context);
	        init();
	 }
	 
	 public RotateTextView(Context context, AttributeSet attributeSet) {
	        super(context, attributeSet);
	        init();
	  }

	 public RotateTextView(Context context, AttributeSet attributeSet, int defStyle) {
	        super(context, attributeSet);
	        init();
	  }
	 
	 private void init(){
		 // 文字的竖排 排版， 需要修改 Gravity，
		 
		 int gravity = getGravity();
		 
		 // Bottom gravity becomes top with the same horizontal part and turns the text -90
		 // degrees; any other gravity turns it +90.
		 if (Gravity.isVertical(gravity) && 
				(gravity & Gravity.VERTICAL_GRAVITY_MASK) 
						== Gravity.BOTTOM) {
			
			 int gravity_new = Gravity.TOP | (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) ;
			 this.setGravity(gravity_new);
			 topDown = false;
			 	
		}else {
			topDown = true;
		}
		 
		 
		 mbounds=new Rect();
	 }


	 
	 @Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		 
		 // Measure with swapped dimensions, then swap the result back
		 super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		 
		// Measuring with swapped specs and then swapping the result makes text 100 px wide and 40
		// px tall take 40 by 100 px on screen.
		setMeasuredDimension(this.getMeasuredHeight(), this.getMeasuredWidth()); 
		
	}
	 
	 @Override
	protected boolean setFrame(int l, int t, int r, int b) {
		 
		 // The parent's bounds 0,0,40,100 become a frame of 0,0,100,40, so getWidth and getHeight
		 // inside the view stay in unrotated text terms.
		 return super.setFrame(l, t, b -t + l, r - l +t);
	}
	 
	 
	@Override
	public void draw(Canvas canvas) {
		
		if (topDown) {
			canvas.translate(getHeight(), 0);
			canvas.rotate(90);
		}
		else{
			
			canvas.translate(0, getWidth());
			canvas.rotate(-90);
		}
		

		// REPLACE sets the clip to the view's unrotated size in the rotated coordinates,
		// discarding any earlier clip.
		canvas.clipRect(0, 0, getWidth(), getHeight() , Region.Op.REPLACE);
		
		super.draw(canvas);
	}
	 
}
