/*
 * Draws a translucent background and cuts the text out of it, so whatever lies behind the view
 * shows through the letter shapes. A StaticLayout of the text is cached and dropped whenever the
 * parent refits the text size. onDraw places that layout using the view's gravity and the text's
 * measured bounds.
 */
package com.AlviNo.view.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.Gravity;

import com.AlviNo.util.DensityUtil;

public class CarveFontFitTextView extends FontFitTextView {
	
	RectF rectf;
	StaticLayout layout;
	Rect mbounds;
	int hollowBackGroundColor=Color.WHITE;
	int text_color=Color.BLACK;
	
	 public CarveFontFitTextView(Context context) {
	        super(context);
	        init();
	 }
	 
	 public CarveFontFitTextView(Context context, AttributeSet attributeSet) {
	        super(context, attributeSet);
	        init();
	  }

	 public CarveFontFitTextView(Context context, AttributeSet attributeSet, int defStyle) {
	        super(context, attributeSet);
	        init();
	  }
	 
	 private void init(){
	    	rectf = new RectF(0,0,getWidth(),getHeight());
	    	mbounds=new Rect();
    }
	 
	 public void setHollowBackGroundColor(int color){
		 this.hollowBackGroundColor=color;
	 }
	
	 public void setHollowTextColor(int color){
		 this.text_color=color;
	 }
	 
	 
	 @Override
	  protected void refitText(String text, int textWidth, int textHeight){
		 if (textWidth > 0) {
					super.refitText(text, textWidth, textHeight);
					
					// Dropping the cached layout makes onDraw rebuild it at the new text size. A
					// call with zero width leaves the cache as it is.
					layout=null;
		        	
		        }
	 }
	 
	 @Override
	protected void onDraw(Canvas canvas) {
		 
		int height = getHeight();
		int width = getWidth();
		
		if(layout==null)
		{
			// The layout shares the view's own paint object, so the color and transfer mode set on
			// getPaint() below also apply when it draws.
			layout = new StaticLayout(getText(), getPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
		  
		}
		
		
		 getPaint().getTextBounds(getText().toString(), 0, getText().length(), mbounds);
			int left=2;
			
			// Left is 2 px unless the gravity matches. LEFT gives 3 dp, RIGHT ends the text 3 dp
			// from the right edge, and full CENTER centers it, so width 200 with text 120 wide
			// starts at 40. CENTER_HORIZONTAL alone matches none of these and keeps 2.
			int gravity = getGravity();
			
			if ((gravity & Gravity.LEFT)
					== Gravity.LEFT) {
				left=DensityUtil.dip2px(getContext(), 3);
			}else if ((gravity & Gravity.RIGHT)
					== Gravity.RIGHT) {
				left=width-mbounds.width()-DensityUtil.dip2px(getContext(), 3);
			}else if ((gravity & Gravity.CENTER)
					== Gravity.CENTER) {
				left=(width-mbounds.width())/2;
			}
			
			int top =  (height - mbounds.height()) / 2;
			
			
			
			top-=DensityUtil.dip2px(getContext(), 3);
			
			
		
		int c = hollowBackGroundColor;
		// The background keeps 60 percent of the chosen color's alpha, so opaque white fills at
		// 153.
		getPaint().setColor(Color.argb((int)(Color.alpha(c)*0.6F), Color.red(c), Color.green(c), Color.blue(c)));
		getPaint().setStyle(Paint.Style.FILL);
		rectf.right = width;
		rectf.bottom = height;
		canvas.drawRect(rectf, getPaint());	
		
		// Cut the text out of the background
		getPaint().setXfermode(_dstOutBlend);
		getPaint().setColor(text_color);
		canvas.translate(left, top);
		layout.draw(canvas);
		

		// Clearing the transfer mode keeps later uses of the shared paint, such as the background
		// fill on the next draw, from also erasing.
		getPaint().setXfermode(null);
		
		
		
		
	}
	
	private PorterDuffXfermode _dstOutBlend = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

}
