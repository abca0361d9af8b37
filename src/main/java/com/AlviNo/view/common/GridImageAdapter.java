/*
 * Supplies grid cells that show drawables, one for each resource id in the list. The count, the
 * item and the item id all come from that list, and each cell is a square ImageView with its image
 * cropped to fill the cell.
 */
package com.AlviNo.view.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells of drawable images; an item is the drawable's resource id.
 */
public class GridImageAdapter extends BaseAdapter {

	private final Context context;
	private final List<Integer> imageResData = new ArrayList<Integer>();

	public GridImageAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return imageResData.size();
	}

	@Override
	public Object getItem(int position) {
		return imageResData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The resource id itself serves as the item id, so two equal ids in the list give the same
		// item id.
		return imageResData.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when it is an ImageView; otherwise a new one is made.
		ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		// 64 dp in pixels, truncated by the cast: a density of 1.5 gives 96 px.
		int side = (int) (64 * context.getResources().getDisplayMetrics().density);
		imageView.setLayoutParams(new AbsListView.LayoutParams(side, side));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setImageResource(imageResData.get(position));
		return imageView;
	}
}
