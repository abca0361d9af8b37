/*
 * Builds a weather card from layout frame 9 showing city and country together, the feels-like
 * temperature, the UV index, the wind speed and a combined date line. The temperature, flag and
 * condition labels are tinted by the weather step. The constructor inflates the layout, swaps the
 * logo background for Chinese locales and caches the labels. Each of the three setters hands its
 * input to the parent view before writing its own labels, and needs the constructor's cached
 * views.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.util.DailyUtility;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;

import java.util.Date;
import java.util.Locale;

public class WeatherMaterialView9 extends MaterialParentView {
	
	FontFitTextView tx_city;
    TextView tx_tmple_degree,tx_flow,tx_uv,tx_flag,tx_weather,tx_date_2;
	
	public WeatherMaterialView9(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater) getContext ( )
	            .getSystemService ( Context.LAYOUT_INFLATER_SERVICE );
		inflater.inflate ( R.layout.material_weather_frame_9, this, true );
		this.setBackgroundResource(android.R.color.transparent);

        // This is an exact match on the language code "zh", so every Chinese locale, whatever its
        // region, gets the alternate logo; other languages keep the layout's default.
        if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
            View layoutLogo = findViewById(R.id.layout_logo);
            layoutLogo.setBackgroundResource(R.drawable.gr_alvino_cn);
        }

        tx_city = (FontFitTextView)this.findViewById(R.id.tx_city);
        // The city label goes through the parent's daily-style setup rather than the normal setup
        // used in the other frames.
        setupDailyTextViewWithClickable(tx_city, false, 0);

		tx_date_2 = (TextView)this.findViewById(R.id.tx_date_2);
		tx_tmple_degree = (TextView)this.findViewById(R.id.tx_tmple_degree);
		tx_flow = (TextView)this.findViewById(R.id.tx_flow);
		tx_uv = (TextView)this.findViewById(R.id.tx_uv);
        tx_flag = (TextView)this.findViewById(R.id.tx_flag);
		tx_weather = (TextView)this.findViewById(R.id.tx_weather);

        processTextViewShadow();
        
	}

    public void setGeometry(GeocoderItem geoItem){
        super.setGeometry(geoItem);

        // Both parts are required: if either the city or the country is null, the label is left
        // unchanged; otherwise city "Paris" and country "France" give "Paris France".
        if ((geoItem.getCity() != null) && (geoItem.getCountry() != null)){
            String text = new StringBuilder().append(geoItem.getCity()).append(" ").append(geoItem.getCountry()).toString();
            tx_city.setText(text);
        }
    }

	public void setWeatherModel(WeatherModel weatherModel){
        super.setWeatherModel(weatherModel);

        int step = WeatherModel.calStep(weatherModel);

        // White is the fallback colour: a step outside 1 to 5 falls to default and keeps it, while
        // steps 1 to 5 run from blue through green, yellow and orange to red.
        int color = Color.WHITE;
        switch (step) {
            case 1:
                color = getResources().getColor(R.color.weather_indicate_blue);
                break;

            case 2:
                color = getResources().getColor(R.color.weather_indicate_green);
                break;

            case 3:
                color = getResources().getColor(R.color.weather_indicate_yellow);
                break;

            case 4:
                color = getResources().getColor(R.color.weather_indicate_orange);
                break;


            case 5:
                color = getResources().getColor(R.color.weather_indicate_red);
                break;

            default:
                break;
        }

        // The colours are applied before any text is set, so these labels take the step colour
        // even when a value below is null and their text is not replaced.
        tx_tmple_degree.setTextColor(color);
        tx_flag.setTextColor(color);
        tx_weather.setTextColor(color);

        if (weatherModel.feelslike_c != null){

            // Parsing and casting truncates toward zero, so "23.7" shows 23; a non-numeric string
            // throws NumberFormatException.
            int feelLike = (int)Float.parseFloat(weatherModel.feelslike_c);
            tx_tmple_degree.setText(String.valueOf(feelLike));
        }

        if (weatherModel.UV != null){
            // The UV value is shown in its string form followed by " UV", so 6 becomes "6 UV".
            tx_uv.setText(new StringBuilder(String.valueOf(weatherModel.UV)).append(" UV").toString());
        }

        // Wind speed is written on every call with no null check; the cast drops the fraction, so
        // 12.9 becomes "12km/h", with no space before the unit.
        String wind_kph = String.valueOf((int)weatherModel.wind_kph);
        tx_flow.setText(new StringBuilder(wind_kph).append("km/h").toString());

    }

    public void setPhotoTime(Date photoTime){
        super.setPhotoTime(photoTime);

        String detail = DailyUtility.getDetailTime(photoTime);
        String daily = DailyUtility.getDailyTime(photoTime);

        // String.valueOf turns a null detail into the text "null"; the detail comes first,
        // followed by a single space and then the daily part.
        String tx = new StringBuilder(String.valueOf(detail)).append(" ").append(daily).toString();
        tx_date_2.setText(tx);

    }

}
