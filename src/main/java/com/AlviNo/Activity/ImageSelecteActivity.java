/*
 * Shows the image-selection layout and gives its grid view a GridImageAdapter built from this
 * activity, so the adapter supplies the grid's cells.
 */
package com.AlviNo.Activity;

import android.os.Bundle;
import android.widget.GridView;

import com.AlviNo.view.common.GridImageAdapter;

public class ImageSelecteActivity extends FullscreenActivity {
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
		setContentView(R.layout.activity_image_select);
		
		GridView gridView = (GridView)findViewById(R.id.gridView1);
		gridView.setAdapter(new GridImageAdapter(this));
			        
	}

}
