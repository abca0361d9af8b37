/*
 * Inflates the image_select_page_view layout into a transparent frame and exposes its gridView1
 * grid. setAdapter fills the grid, and setCallback forwards each tap as the adapter's item at the
 * tapped position.
 */
package com.AlviNo.view.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.AlviNo.Activity.R;

public class ImageSelectPageView extends FrameLayout {

	ItemClick _itemClick;
	BaseAdapter adapter;
	GridView gridView;

	public interface ItemClick{
		public void onItemClick(Object item);
	}
	
	
	public ImageSelectPageView(Context context, AttributeSet attrs) {
		super(context, attrs);


		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.image_select_page_view, this, true);

		setBackgroundColor(Color.TRANSPARENT);

	    gridView = (GridView)findViewById(R.id.gridView1);

	}

	public void setAdapter(BaseAdapter adapter)
	{
		this.adapter = adapter;
		gridView.setAdapter(adapter);
	}
	
	/**
	 * The grid's click listener is installed only here, so without this call taps do nothing.
	 * Because the adapter is null-checked on each tap, this may be called before setAdapter.
	 */
	public void setCallback(ItemClick itemClick)
	{
		_itemClick = itemClick;
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				if (adapter != null && _itemClick != null)
				{
					Object obj = adapter.getItem(position);
					_itemClick.onItemClick(obj);
				}
				
			}
		});
	}
}
