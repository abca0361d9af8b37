package com.AlviNo.view.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.AlviNo.Activity.R;

/**
 * Text view that picks the largest font size, up to maxFontSize, at which its text fits on one
 * line of its width and the height it measured at its first text size, then takes its line's height.
 */
public class FontFitTextView extends DailyTextView {

	// Default maximum size of the text in pixels
	private static final float MAX_FONT_SIZE_DEFAULT_VALUE = 254.0f;

	// Maximum size of the text in pixels
	protected float maxFontSize;

	/**
	 * A copy of the view's paint, so trying sizes never changes the drawn text.
	 */
	protected Paint mTestPaint;

	// Height measured at the first text size, which the text's bounds fit from then on
	private int fitHeight;

	public FontFitTextView(Context context) {
		super(context);
		initialise(context, null);
	}

	public FontFitTextView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		initialise(context, attributeSet);
	}

	private void initialise(Context context, AttributeSet attributeSet) {
		maxFontSize = MAX_FONT_SIZE_DEFAULT_VALUE;
		if (attributeSet != null) {
			TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.FontFitTextView);
			maxFontSize = a.getDimension(R.styleable.FontFitTextView_maxFontSize, MAX_FONT_SIZE_DEFAULT_VALUE);
			a.recycle();
		}
		mTestPaint = new Paint();
		mTestPaint.set(this.getPaint());
	}

	/**
	 * Bisects between 2 px and maxFontSize for the largest size whose text bounds stay inside
	 * the width (less one maxFontSize of spare) and the height.
	 */
	protected void refitText(String text, int textWidth, int textHeight) {
		// The width is 0 before layout. That includes when TextView's constructor sets the first
		// text, before mTestPaint exists.
		if (textWidth <= 0) {
			return;
		}
		int spare = ((int) maxFontSize) + 1; // padding for bounds
		// Example: 720 px wide with no padding and maxFontSize 254 leaves 720 - 255 = 465 px.
		int availableWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight() - spare;
		int availableHeight = textHeight - this.getPaddingTop() - this.getPaddingBottom();

		float maxSize = maxFontSize;
		float minSize = 2.0F;
		mTestPaint.set(this.getPaint());
		Rect bounds = new Rect();
		// minSize is always a size that fits or the 2 px floor, and the search ends when the gap
		// is at most 1 px. From 254 that takes about eight rounds.
		while ((maxSize - minSize) > 1.0F) {
			float size = (maxSize + minSize) / 2;
			mTestPaint.setTextSize(size);
			mTestPaint.getTextBounds(text, 0, text.length(), bounds);
			// Bounds that touch the edge count as not fitting.
			if (bounds.width() >= availableWidth || bounds.height() >= availableHeight) {
				maxSize = size;
			} else {
				minSize = size;
			}
		}
		this.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The spec's size is used in every mode. A spec of size 0 leaves the text size unchanged.
		int contentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
		// Zero means not yet measured, so later font changes never move the height the text is
		// fitted to.
		if (fitHeight == 0) {
			fitHeight = getMeasuredHeight();
		}
		refitText(getText().toString(), contentWidth, fitHeight);
		// The view takes the height of its line as drawn at the fitted size.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The width is the spec's size, not what TextView measured.
		setMeasuredDimension(contentWidth, getMeasuredHeight());
	}

	@Override
	protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
		refitText(text.toString(), this.getWidth(), fitHeight);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Only a width change refits, since the height to fit is fixed by fitHeight.
		if (w != oldw) {
			refitText(this.getText().toString(), w, fitHeight);
		}
	}
}
