/*
 * Paints its whole area black at 40 percent of full alpha; the color is fixed, since nothing here
 * changes bgColor.
 */
package com.AlviNo.view.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BlackBackGroundView extends View{
	
	RectF rectf;
	int bgColor = Color.BLACK;
	Paint paint = new Paint();
	
	public BlackBackGroundView(Context context) {
		super(context);
		 init();
	}
	
	public BlackBackGroundView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public BlackBackGroundView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet);
        init();
    }
    
    
    private void init(){
    	rectf = new RectF(0,0,getWidth(),getHeight());
    }
    
    
	@Override
	protected void onDraw(Canvas canvas) {
		
		
		int c = bgColor;
		// Opaque black has alpha 255, so the fill uses (int)(255*0.4) = 102.
		paint.setColor(Color.argb((int)(Color.alpha(c)*0.4F), Color.red(c), Color.green(c), Color.blue(c)));
		paint.setStyle(Paint.Style.FILL);
		
		// The rect from init was sized before layout, so it is stretched to the current size on
		// every draw.
		rectf.right = getWidth();
		rectf.bottom = getHeight();
		canvas.drawRect(rectf, paint);
		
		
		
	}	

}
