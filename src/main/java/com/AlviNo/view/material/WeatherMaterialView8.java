/*
 * Builds a weather card from layout frame 8 and fills it from three inputs: a geocoder item gives
 * the city, a weather model gives the feels-like temperature, humidity, rain, condition text and a
 * step value, and a photo time gives the month, day and detailed time. The constructor inflates
 * the layout and caches every child view, so the setters work only after construction has
 * finished. Each setter first hands its argument to the parent view and then updates only its own
 * labels and panels.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.util.DailyUtility;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WeatherMaterialView8 extends MaterialParentView {
	
	FontFitTextView tx_city;
    TextView tx_tmple_degree,tx_humidity,tx_rain,tx_weather,tx_month,tx_day,tx_date_2;
    FrameLayout layout_left,layout_right;
	public WeatherMaterialView8(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext ( )
	            .getSystemService ( Context.LAYOUT_INFLATER_SERVICE );
		// Passing true attaches the inflated children to this view, which is what lets every
		// findViewById call below find them.
		inflater.inflate ( R.layout.material_weather_frame_8, this, true );
		this.setBackgroundResource(android.R.color.transparent);

        tx_city = (FontFitTextView)this.findViewById(R.id.tx_city);
        setupNormalTextViewWithClickable(tx_city, false, 0);

		tx_tmple_degree = (TextView)this.findViewById(R.id.tx_tmple_degree);
		tx_humidity = (TextView)this.findViewById(R.id.tx_humity);
		tx_rain = (TextView)this.findViewById(R.id.tx_rain);
		tx_weather = (TextView)this.findViewById(R.id.tx_weather);
		tx_month = (TextView)this.findViewById(R.id.tx_month);
		tx_day = (TextView)this.findViewById(R.id.tx_day);
		tx_date_2 = (TextView)this.findViewById(R.id.tx_date_2);
        layout_left = (FrameLayout)this.findViewById(R.id.layout_left);
        layout_right = (FrameLayout)this.findViewById(R.id.layout_right);

        // Called last, once every child view has been inflated and cached.
        processTextViewShadow();
        
	}

    public void setGeometry(GeocoderItem geoItem){
        super.setGeometry(geoItem);

        // A null city leaves the label's previous text in place; geoItem itself must not be null,
        // since it is dereferenced here.
        if (geoItem.getCity() != null){
            tx_city.setText(geoItem.getCity());
        }
    }

	public void setWeatherModel(WeatherModel weatherModel){
        super.setWeatherModel(weatherModel);

        // The feels-like value arrives as a string; parsing and casting truncates toward zero, so
        // "23.7" shows 23 and "-2.5" shows -2, while a non-numeric string throws
        // NumberFormatException.
        if (weatherModel.feelslike_c != null){

            int feelLike = (int)Float.parseFloat(weatherModel.feelslike_c);
            tx_tmple_degree.setText(String.valueOf(feelLike));
        }

        if (weatherModel.relative_humidity != null){
            tx_humidity.setText(weatherModel.relative_humidity);
        }

        if (weatherModel.precip_today_metric != null){
            tx_rain.setText(weatherModel.precip_today_metric);
        }

        // The condition text is looked up for the device language code, such as "en"; a null
        // result keeps the label's previous text.
        String weatherText = WeatherModel.getWeatherText(weatherModel, Locale.getDefault().getLanguage());
        if (weatherText != null){
            tx_weather.setText(weatherText);
        }

        // The same step drives both the left panel colour and the right panel drawable chosen
        // below, so the two panels always reflect one band.
        int step = WeatherModel.calStep(weatherModel);
        int color = WeatherModel.stepColor(step);
        layout_left.setBackgroundColor(color);


        // Only steps 1 to 5 have a drawable; any other step falls to default and keeps whatever
        // background the right panel already had, for example from an earlier call.
        switch (step) {
            case 1:
                layout_right.setBackgroundResource(R.drawable.gr_weather_1);
                break;

            case 2:
                layout_right.setBackgroundResource(R.drawable.gr_weather_2);
                break;

            case 3:
                layout_right.setBackgroundResource(R.drawable.gr_weather_3);
                break;

            case 4:
                layout_right.setBackgroundResource(R.drawable.gr_weather_4);
                break;


            case 5:
                layout_right.setBackgroundResource(R.drawable.gr_weather_5);
                break;

            default:
                break;
        }



    }

    public void setPhotoTime(Date photoTime){
        super.setPhotoTime(photoTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(photoTime);

        int month = calendar.get(Calendar.MONDAY);

        // The month number is turned into a month name for the device language code.
        String s_month = DailyUtility.getMonthString(month, Locale.getDefault().getLanguage());
        tx_month.setText(s_month);

        // Pattern "dd" pads the day of the month to two digits, so the 5th shows "05".
        SimpleDateFormat f = new SimpleDateFormat("dd", Locale.getDefault());
        String date_string = f.format(photoTime);
        tx_day.setText(date_string);

        // The finer time detail goes to a separate label from the month and day.
        String detail = DailyUtility.getDetailTime(photoTime);
        tx_date_2.setText(detail);

    }

}
