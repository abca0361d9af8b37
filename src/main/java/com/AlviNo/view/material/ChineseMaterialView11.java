/*
 * Photo frame overlay showing a season picture, the city name, a month-and-day date and a random
 * line from a list of half poems that the user can swap or edit. The season picture is set once
 * both geometry and photo time are known, in either order, while city and date are set as soon as
 * their own input arrives. Taps on the poem get the full list through getTextDataSource, and edits
 * come back through setUserEditText.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.util.DailyUtility;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.poi.FotoSeasonUti;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class ChineseMaterialView11 extends MaterialParentView {
	/**
	 * Replaced in the constructor by the poem list; processChangeText and getTextDataSource both
	 * read it.
	 */
	List<String> textList = new ArrayList<String>();
	
	ImageView season_image;
	FontFitTextView tx_city;
	TextView tx_text;
	TextView tx_date;
	
	public ChineseMaterialView11(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_chinese_frame_11, this, true);

		
		this.setBackgroundResource(android.R.color.transparent);
		
		View layout_logo = findViewById(R.id.layout_logo);
		SysUtil.processChaWaterMark(getContext() , layout_logo);
		
		textList = ChineseMaterialText.halfPoems();
		
		season_image = (ImageView)findViewById(R.id.season_image);
		tx_text = (TextView)findViewById(R.id.tx_text);
		tx_date = (TextView)findViewById(R.id.tx_date);
		tx_city = (FontFitTextView)findViewById(R.id.tx_city);
		
		// City is registered with index 0, unlike the poem view, which is registered with its
		// chosen list index.
		setupNormalTextViewWithClickable(tx_city, true, false, 0);
		
		// Must follow loading the poem list and finding tx_text, since the posted task reads both.
		processChangeText();
		
		processTextViewShadow();
	}
	
	@Override
	public void setGeometry(GeocoderItem geoItem) {
		this.geoItem = geoItem;
		
		if (photoTime != null && geoItem != null) {
			processSeason(photoTime);
		}
		
		if (this.geoItem != null && this.geoItem.getCity() != null) {
			tx_city.setText(this.geoItem.getCity());
		}
	}
	
	@Override
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		
		if (geoItem != null) {
			processSeason(photoTime);
		}
		
	    String monthAndDay = DailyUtility.getMonthAndDay(photoTime);
		
		tx_date.setText(monthAndDay);
	}

	@Override
	public void processChangeText() {
		Handler handler = new Handler();  
        // Runs 50 ms later on the looper of the thread that created the Handler, here the
        // constructing thread.
        handler.postDelayed(new Runnable(){

			public void run() {
				// pick a random poem line
				Random rand=new Random();  
				// Throws if the list is empty, since nextInt needs a positive bound.
				int idx = rand.nextInt(textList.size());  
				
				String t_line = textToLine(textList.get(idx));
				tx_text.setText(t_line);
				
				setupNormalTextViewWithClickable(tx_text, true, true, idx);
						
			}
        }, 50);

	}
	
	@Override
	public MaterialClickDataItem getTextDataSource(Object clickObject) {
		// Returns the whole poem list as a STRINGS item, whatever object was clicked.
		MaterialClickDataItem item = new MaterialClickDataItem();
		item.setType(E_Click_Item_Type.STRINGS);
		item.setData(textList);
		
		return item;
	}

	private void processSeason(Date phototime){
		// Only the picture changes; an unknown season code leaves it as it was.
		int season = FotoSeasonUti.getSeasonByDate(geoItem.getGeometry().getLocationLat(),geoItem.getGeometry().getLocationLon(), photoTime);
		switch (season) {
		case 1:
			season_image.setImageResource(R.drawable.season_fall_1);
			break;
		case 2:
			season_image.setImageResource(R.drawable.season_summer_1);
			break;
		case 3:
			season_image.setImageResource(R.drawable.season_spring_1);
			break;
		case 4:
			season_image.setImageResource(R.drawable.season_winter_1);
			break;

		default:
			break;
		}
		
	}
	
	@Override
	public void setUserEditText(TextView edit,boolean isMaterial, Object data) {
		// Non-string data is ignored; poem edits are reformatted with textToLine, city edits go to
		// the parent, and any other view is left unchanged.
		if (data != null && data instanceof String) {
			String text = (String)data;
			
			if (tx_text == edit) {
				String t_line = textToLine(text);
				tx_text.setText(t_line);
			}
			else if (tx_city == edit) {
				super.setUserEditText(edit,isMaterial, data);
			}
		}
	}
}
