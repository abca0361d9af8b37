/*
 * Photo frame overlay showing a day/month date, a detailed time, a lunar hour, a lunar greeting
 * and the city name. Everything comes from the photo time except the city, which comes from
 * setGeometry; there is no season lookup, so the two setters do not depend on each other.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.font.DailyFont;
import com.AlviNo.util.DailyUtility;
import com.AlviNo.util.Lunar.Lunar;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.FontFitTextView;
import com.AlviNo.view.ui.RotateTextView;
import com.brinedor.geocoderlib.GeocoderItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ChineseMaterialView12 extends MaterialParentView {
	
	RotateTextView tx_date;
	RotateTextView tx_date2;
	FontFitTextView tx_lunar;
	FontFitTextView tx_hello;
	TextView tx_time_text;
	TextView tx_city;
	
	
	public ChineseMaterialView12(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_chinese_frame_12, this, true);

		
		this.setBackgroundResource(android.R.color.transparent);
		
		View layout_logo = findViewById(R.id.layout_logo);
		SysUtil.processChaWaterMark(getContext() , layout_logo);
		
		tx_date = (RotateTextView)findViewById(R.id.tx_date);
		tx_date2 = (RotateTextView)findViewById(R.id.tx_date2);
		tx_lunar = (FontFitTextView)findViewById(R.id.tx_lunar);
		tx_hello = (FontFitTextView)findViewById(R.id.tx_hello);
		tx_time_text = (TextView)findViewById(R.id.tx_time_text);
		tx_city = (TextView)findViewById(R.id.tx_city);
		// One typeface from DailyFont goes on the lunar, greeting, time-text and city views; the
		// two rotated date views keep their own.
		Typeface font = DailyFont.getFZXKJW_FONT(getContext());
		tx_lunar.setTypeface(font);
		tx_hello.setTypeface(font);
		tx_time_text.setTypeface(font);
		tx_city.setTypeface(font);
		
		// Registers the city and greeting views with the parent's click handling, both with index
		// 0.
		setupNormalTextViewWithClickable(tx_city, true, false, 0);
		setupNormalTextViewWithClickable(tx_hello, true, false, 0);
		
		processTextViewShadow();
	}
	
	@Override
	public void setGeometry(GeocoderItem geoItem) {
		this.geoItem = geoItem;
		
		if (this.geoItem != null && this.geoItem.getCity() != null) {
			// City text goes through textToLine here and in setUserEditText, so both paths format
			// it the same way.
			tx_city.setText(textToLine(this.geoItem.getCity()));
		}
	}
	
	@Override
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		
		////////// date
		SimpleDateFormat f = new SimpleDateFormat("dd/MM" , Locale.getDefault());
		// dd/MM in the default locale, e.g. 9 October renders as 09/10.
		String date_string = f.format(photoTime);
		tx_date.setText(date_string);
		
		String detail = DailyUtility.getDetailTime(photoTime);
		tx_date2.setText(detail);
		
		///////// lunar
		String lunar = Lunar.lunarHour(photoTime);
		// Lunar hour and greeting are both derived from the same instant.
		tx_lunar.setText(lunar);
		
		String hello = Lunar.lunarHelloString(photoTime);
		tx_hello.setText(hello);
	}
	
	@Override
	public void setUserEditText(TextView edit,boolean isMaterial, Object data) {
		// Non-string data is ignored; only the city is handled here, and every other view is
		// passed to the parent unchanged.
		if (data != null && data instanceof String) {
			String text = (String)data;
			
			if (tx_city == edit) {
				String t_line = textToLine(text);
				tx_city.setText(t_line);
			}else{
				super.setUserEditText(edit,isMaterial, data);
			}
		}
	}

}
