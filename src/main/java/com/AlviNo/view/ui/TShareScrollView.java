package com.AlviNo.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * The result bar: one button a share target (camera roll, Sina Weibo, Facebook, other apps),
 * each reporting its name to the callback when tapped.
 */
public class TShareScrollView extends HorizontalScrollView {

	/**
	 * ITEMS and LABELS are parallel, so entry i of each makes one button, and both arrays must
	 * keep the same length and order. The ITEMS name becomes the button's tag, which the click
	 * handler casts back to String and passes to the callback.
	 */
	private static final String[] ITEMS = { "sync_roll", "sync_sina", "sync_fb", "sync_more" };
	private static final String[] LABELS = { "Save", "Weibo", "Facebook", "More" };

	private LinearLayout mLayout;
	/**
	 * Stays null until setCallback is called; taps before then do nothing.
	 */
	private TCatalogScrollView.ItemSelectedCallback mCallback = null;

	public TShareScrollView(Context context) {
		super(context);
		init();
	}

	public TShareScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void setCallback(TCatalogScrollView.ItemSelectedCallback cb) {
		mCallback = cb;
	}

	private void init() {
		mLayout = new LinearLayout(getContext());
		mLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		mLayout.setOrientation(LinearLayout.HORIZONTAL);
		// A HorizontalScrollView takes a single child, so every button goes into this one row.
		addView(mLayout);
		for (int i = 0; i < ITEMS.length; i++) {
			addItem(ITEMS[i], LABELS[i]);
		}
	}

	private void addItem(String name, String label) {
		Button item = new Button(getContext());
		item.setText(label);
		item.setTag(name);
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCallback != null) {
					mCallback.itemSelected((String) v.getTag(), TShareScrollView.this);
				}
			}
		});
		mLayout.addView(item);
	}
}
