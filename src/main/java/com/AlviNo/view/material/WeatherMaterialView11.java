/*
 * Shows a weather frame with an icon, a truncated temperature, a flag text, the photo date and a
 * city name. Each is filled by its own setter after the constructor inflates the layout and binds
 * the views. The temperature and flag views are registered with the parent's helpers, and the city
 * view is made clickable.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.util.DailyUtility;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;

import java.util.Date;

public class WeatherMaterialView11  extends MaterialParentWithTextView{

	TextView tx_weather_tmple;//weather
	TextView tx_weather_flag;//weather flag
	TextView tx_date;	//date
	TextView tx_city;	//city
	ImageView weather_icon;
	public WeatherMaterialView11(Context context, AttributeSet attrs) {
		super(context, attrs);

	   LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	   inflater.inflate(R.layout.material_weather_frame_11, this, true);
	   
	   this.setBackgroundResource(android.R.color.transparent);
	   
	   

	   tx_weather_tmple=(TextView) this.findViewById(R.id.tx_weather_tmple);
	   tx_weather_flag=(TextView) this.findViewById(R.id.tx_weather_flag);
	   
	   tx_date=(TextView)this.findViewById(R.id.tx_date);
	   tx_city=(TextView)this.findViewById(R.id.tx_city);
	   
	   this.setupNormalTextViewWithClickable(tx_city, true, false,0);
	   
	   this.setWeatherTempleTextView(tx_weather_tmple,false);
	   this.setWeatherFlagTextView(tx_weather_flag);
	   
	   weather_icon = (ImageView)this.findViewById(R.id.imgWeatherIcon);
	   
	   processTextViewShadow();
	}

	@Override
	public void setWeatherModel(WeatherModel weatherModel) {
		super.setWeatherModel(weatherModel);
		
		// The icon comes straight from the model's resource id lookup. The temperature is cast to
		// int, so a fractional value is cut toward zero.
		int res = WeatherModel.getWeatherResId(weatherModel);
		weather_icon.setImageResource(res);
		
		int temper = (int) WeatherModel.getTemp(getContext(), weatherModel);
		tx_weather_tmple.setText(String.valueOf(temper));
		
	}
	
	public void setPhotoTime(Date time) {
    	super.setPhotoTime(time);
    	
    	// The date is formatted with the slash helper; this class does not keep the time itself.
    	String timeText =  DailyUtility.getDailyTimeWithSlash(time);	    	
    	tx_date.setText(timeText);   	
    }
	

	@Override
	public void setGeometry(GeocoderItem geo) {
		
		super.setGeometry(geo);
		
		// geo must not be null, because getCity is called on it directly after the parent has
		// handled it.
		String value = geo.getCity();		
		tx_city.setText(value);
		
		
	}

}
