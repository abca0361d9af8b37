/*
 * Shows the bitmap that ImageKeeper returns for the key "ImageResult" in the result layout's image
 * view, so that key must be filled before this activity is created.
 */
package com.AlviNo.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.AlviNo.util.ImageKeeper;

public class ResultImageAcitvity extends FullscreenActivity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_result);
		
		Bitmap bm = ImageKeeper.stGet("ImageResult");
		ImageView imgView = (ImageView) findViewById(R.id.imageViewResult);
		
		
		
		imgView.setImageBitmap(bm);
	}
}
