/*
 * Fills its whole area with a settable color whose alpha is scaled down to 40 percent on each
 * draw; setColor triggers the redraw.
 */
package com.AlviNo.view.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class AlphaColorBackGroundView extends View{
	
	RectF rectf;
	int bgColor = Color.BLACK;
	Paint paint = new Paint();
	
	public AlphaColorBackGroundView(Context context) {
		super(context);
		 init();
	}
	
	public AlphaColorBackGroundView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public AlphaColorBackGroundView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet);
        init();
    }
    
    public void setColor(int color){
    	this.bgColor = color;
    	invalidate();
    }
    
    
    // Alpha changes are ignored; the color alpha is applied in onDraw instead
    public void setAlpha(float alpha){
    }
    
    private void init(){
    	// Width and height are still 0 during construction, so onDraw refreshes the rect's right
    	// and bottom from the current size.
    	rectf = new RectF(0,0,getWidth(),getHeight());
    }
    
    
	@Override
	protected void onDraw(Canvas canvas) {
		
		
		int c = bgColor;
		// Only the alpha channel is scaled. A color with alpha 128 draws at (int)(128*0.4) = 51,
		// and opaque black draws at 102.
		paint.setColor(Color.argb((int)(Color.alpha(c)*0.4F), Color.red(c), Color.green(c), Color.blue(c)));
		paint.setStyle(Paint.Style.FILL);
		
		rectf.right = getWidth();
		rectf.bottom = getHeight();
		canvas.drawRect(rectf, paint);
		
		
		
	}	

}
