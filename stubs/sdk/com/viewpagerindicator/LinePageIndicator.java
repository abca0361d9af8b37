// Stand-in for ViewPagerIndicator's LinePageIndicator (com.viewpagerindicator), which no registry
// serves, written from its callers: one short line a page, the current page's highlighted; it
// follows the pager and passes the pager's page events on to the listener set on it.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class LinePageIndicator extends View implements ViewPager.OnPageChangeListener {

	protected final Paint paintUnselected = new Paint(Paint.ANTI_ALIAS_FLAG);
	protected final Paint paintSelected = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int currentPage;

	public LinePageIndicator(Context context) {
		this(context, null);
	}

	public LinePageIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LinePageIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float density = getResources().getDisplayMetrics().density;
		paintUnselected.setColor(Color.rgb(136, 136, 136));
		paintUnselected.setStrokeWidth(3 * density);
		paintSelected.setColor(Color.WHITE);
		paintSelected.setStrokeWidth(3 * density);
	}

	/**
	 * Unlike the library's LinePageIndicator, which throws IllegalStateException when the pager
	 * has no adapter, this stub accepts such a pager and then draws no marks.
	 */
	public void setViewPager(ViewPager view) {
		viewPager = view;
		viewPager.setOnPageChangeListener(this);
		currentPage = view.getCurrentItem();
		invalidate();
	}

	public ViewPager getViewPager() {
		return viewPager;
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	public void notifyDataSetChanged() {
		if (viewPager != null) {
			currentPage = viewPager.getCurrentItem();
		}
		invalidate();
	}

	/**
	 * The number of marks drawn: the pager adapter's count.
	 */
	public int getViewPageCount() {
		return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
	}

	/**
	 * The mark highlighted: the pager's page, wrapped onto the marks.
	 */
	public int getCurrentMark() {
		int count = getViewPageCount();
		return count == 0 ? 0 : currentPage % count;
	}

	/**
	 * This stub always uses a fixed height of 12 dp and ignores the height spec and padding,
	 * whereas the library's indicator sizes itself from its stroke width and padding and honours
	 * exact specs.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = (int) (12 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getViewPageCount();
		if (count == 0) {
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		float markWidth = 12 * density;
		float gap = 4 * density;
		float total = count * markWidth + (count - 1) * gap;
		float left = (getWidth() - total) / 2;
		float y = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			float x = left + i * (markWidth + gap);
			drawMark(canvas, x, y, markWidth, i == getCurrentMark() ? paintSelected : paintUnselected);
		}
	}

	protected void drawMark(Canvas canvas, float x, float y, float width, Paint paint) {
		canvas.drawLine(x, y, x + width, y, paint);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		invalidate();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
