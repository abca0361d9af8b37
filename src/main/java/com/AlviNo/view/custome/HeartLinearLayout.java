/*
 * Shows a row of heart images: some red hearts, then some gray hearts only when gray display is
 * switched on. Each setHeartInfo call rebuilds the row from scratch.
 */
package com.AlviNo.view.custome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.AlviNo.Activity.R;

public class HeartLinearLayout extends LinearLayout {
	int redHeart = 2;
	int grayHeart = 3;
	/**
	 * False by default, so the constructor's first render shows two red hearts and no gray ones.
	 */
	boolean showGray;
	public HeartLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHeartInfo(redHeart, grayHeart);
	}
	
	/**
	 * Only stores the flag; it takes effect at the next setHeartInfo call, so call this first.
	 */
	public void setIsShowGray(boolean isShowGray){
		this.showGray = isShowGray;
	}
	
	public void setHeartInfo(int redHeart, int grayHeart) {
		this.redHeart = redHeart;
		this.grayHeart = grayHeart;
		
		this.removeAllViews();
		
		LayoutInflater inflater=LayoutInflater.from(getContext());
		
		for (int i = 0; i < this.redHeart; i++) {  
			View itemView1 = inflater.inflate(R.layout.view_heart_item,null);  
			ImageView iv = ((ImageView)itemView1.findViewById(R.id.imageView1));
			iv.setImageResource(R.drawable.mood_mod_heart_red);
			
			this.addView(itemView1);
		}
		
		if(showGray){
			for (int i = 0; i < this.grayHeart; i++) {  
				View itemView1 = inflater.inflate(R.layout.view_heart_item,null);  
				ImageView iv = ((ImageView)itemView1.findViewById(R.id.imageView1));
				iv.setImageResource(R.drawable.mood_mod_heart_gray);
				
				this.addView(itemView1);
			}
		}
		
	}
}
