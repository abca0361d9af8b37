// Stand-in for ViewPagerIndicator's CirclePageIndicator (com.viewpagerindicator), which no
// registry serves: the line indicator's behaviour, with a dot a page.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Extends LinePageIndicator here, while the library's CirclePageIndicator extends View.
 */
public class CirclePageIndicator extends LinePageIndicator {

	public CirclePageIndicator(Context context) {
		super(context);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void drawMark(Canvas canvas, float x, float y, float width, Paint paint) {
		canvas.drawCircle(x + width / 2, y, width / 3, paint);
	}
}
