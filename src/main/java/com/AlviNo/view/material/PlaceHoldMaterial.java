/*
 * Minimal frame that only inflates its layout into itself and inherits every default, such as
 * one-time scaling, no logo view and a null data source.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.AlviNo.Activity.R;

public class PlaceHoldMaterial extends MaterialParentView {

	public PlaceHoldMaterial(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater li = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

		li.inflate(R.layout.material_place_hold, this, true);
	}

}
