/*
 * A frame overlay that inflates its layout into itself and gives the city and temperature texts
 * the brush font. Each setter first passes its value to the parent, then fills its own text from
 * the place, the photo time or the weather.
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
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;

import java.util.Date;

/**
 * Frame with the city, a whole-number temperature and a slash-separated date, in the brush font.
 */
public class ChineseMaterialView9 extends MaterialParentView {

	TextView tx_city;
	TextView tx_weather;
	TextView tx_date;

	public ChineseMaterialView9(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Because attachToRoot is true, the layout's views become children of this view, and the
		// findViewById calls below depend on that.
		inflater.inflate(R.layout.material_chinese_frame_9, this, true);

		this.setBackgroundResource(android.R.color.transparent);

		tx_city = (TextView)findViewById(R.id.tx_city);
		tx_weather = (TextView)findViewById(R.id.tx_weather);
		tx_date = (TextView)findViewById(R.id.tx_date);
		// Only the city and temperature get the brush font; the date keeps the font its layout
		// gives it.
		Typeface kjw_font = DailyFont.getFZXKJW_FONT(getContext());
		tx_city.setTypeface(kjw_font);
		tx_weather.setTypeface(kjw_font);

		// This runs only after the three text views have been found and given their fonts.
		processTextViewShadow();
	}

	@Override
	public void setGeometry(GeocoderItem geoItem) {
		super.setGeometry(geoItem);

		// A null place, or a place without a city, leaves whatever city text was there before.
		if (geoItem != null && geoItem.getCity() != null) {
			tx_city.setText(geoItem.getCity());
		}
	}

	@Override
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);

		tx_date.setText(DailyUtility.getDailyTimeWithSlash(photoTime));
	}

	@Override
	public void setWeatherModel(WeatherModel weatherModel) {
		super.setWeatherModel(weatherModel);

		// The cast truncates toward zero, so 23.8 shows as "23°" and -3.6 shows as "-3°".
		int temp = (int)WeatherModel.getTemp(getContext(), weatherModel);
		tx_weather.setText(String.valueOf(temp) + "°");
	}
}
