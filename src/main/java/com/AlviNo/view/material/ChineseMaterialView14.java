/*
 * Photo frame overlay showing the temperature as a whole number and a slash-separated date, with
 * the temperature and its flag view set in one typeface from DailyFont.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.font.DailyFont;
import com.AlviNo.util.DailyUtility;
import com.brinedor.weather.WeatherModel;

import java.util.Date;

public class ChineseMaterialView14 extends MaterialParentView {
	
	TextView tx_weather;
	TextView tx_date;

	public ChineseMaterialView14(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_chinese_frame_14, this, true);

		
		this.setBackgroundResource(android.R.color.transparent);
		
		tx_weather = (TextView)findViewById(R.id.tx_weather);
		// Kept local: it only gets the typeface and is never updated.
		TextView tx_weather_flag = (TextView)findViewById(R.id.tx_weather_flag);
		Typeface kjw_font = DailyFont.getFZXKJW_FONT(getContext());
		tx_weather.setTypeface(kjw_font);
		tx_weather_flag.setTypeface(kjw_font);
		
		tx_date = (TextView)findViewById(R.id.tx_date);
		
		processTextViewShadow();
	}
	
	@Override
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		
		String d = DailyUtility.getDailyTimeWithSlash(photoTime);
		tx_date.setText(d);
	}
	
	@Override
	public void setWeatherModel(WeatherModel weatherModel) {
		// The parent gets the model first, then the temperature is read from it with the current
		// context.
		super.setWeatherModel(weatherModel);
		
		// The int cast drops any fraction toward zero, so a reading of 23.8 shows 23 and -0.5
		// shows 0.
		int temp = (int)WeatherModel.getTemp(getContext(), weatherModel);
		tx_weather.setText(String.valueOf(temp));
	}

}
