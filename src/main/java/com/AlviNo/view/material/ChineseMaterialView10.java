/*
 * Photo frame overlay that fills in a season picture and English season name, a day/month date and
 * a lunar-calendar date from the photo's time and location. The season needs both a location and a
 * photo time, so setGeometry and setPhotoTime each check for the other, and whichever arrives
 * second triggers the lookup. The two dates depend only on the time.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.util.DailyUtility;
import com.AlviNo.util.Lunar.Lunar;
import com.AlviNo.util.SysUtil;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.poi.FotoSeasonUti;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ChineseMaterialView10 extends MaterialParentView {

	ImageView season_image;
	TextView tx_season;
	TextView tx_date1;
	TextView tx_date2;
	
	public ChineseMaterialView10(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_chinese_frame_10, this, true);

		
		this.setBackgroundResource(android.R.color.transparent);
		
		View layout_logo = findViewById(R.id.layout_logo);
		SysUtil.processChaWaterMark(getContext() , layout_logo);
		
		season_image = (ImageView)findViewById(R.id.season_image);
		tx_season = (TextView)findViewById(R.id.tx_season);
		
		tx_date1 = (TextView)findViewById(R.id.tx_date1);
		tx_date2 = (TextView)findViewById(R.id.tx_date2);
		
		processTextViewShadow();
	}
	
	@Override
	public void setGeometry(GeocoderItem geoItem) {
		this.geoItem = geoItem;
		
		if (photoTime != null && geoItem != null) {
			processSeason(photoTime);
		}
	}
	
	@Override
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		
		if (geoItem != null) {
			processSeason(photoTime);
		}
		
	    
	    //////// date 
	    SimpleDateFormat f = new SimpleDateFormat("dd/MM" , Locale.getDefault());
		// Pattern dd/MM in the default locale: 5 March renders as 05/03.
		String s = f.format(photoTime);
		tx_date1.setText(s);
		
		Calendar calendar = Calendar.getInstance();  
		calendar.setTime(photoTime);
		// The lunar date is built from a Calendar set to the same instant.
		Lunar lunar = new Lunar(calendar);
		String day = lunar.get_date();
		tx_date2.setText(day);
	}

	private void processSeason(Date phototime){
		// Reads the inherited photoTime field rather than the phototime argument, and the
		// coordinates from the geocoder item's geometry.
		int season = FotoSeasonUti.getSeasonByDate(geoItem.getGeometry().getLocationLat(),geoItem.getGeometry().getLocationLon(), photoTime);
		// Codes map 1 to fall, 2 to summer, 3 to spring and 4 to winter; any other code leaves the
		// previous image in place.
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
		
		// Set for every code, including codes that have no matching image.
		String str_season = DailyUtility.getSeasonEnglishString(season);
		tx_season.setText(str_season);
	}
}
