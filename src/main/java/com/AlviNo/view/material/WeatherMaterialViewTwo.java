package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.font.DailyFont;
import com.AlviNo.util.DailyUtility;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Builds a weather card from layout frame 2 with a city label, a feels-like temperature in degrees
 * Celsius, a weather icon and two date lines, all in one bold typeface. The constructor inflates
 * the layout, swaps the logo background for Chinese locales and caches the text labels. The
 * setters then forward their input to the parent view first and update only their own views.
 */
public class WeatherMaterialViewTwo extends MaterialParentView {
	
	TextView tx_city,tx_date,tx_tmple,tv_date_detail;
	
	public WeatherMaterialViewTwo(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater) getContext ( )
	            .getSystemService ( Context.LAYOUT_INFLATER_SERVICE );
		inflater.inflate ( R.layout.material_weather_frame_2, this, true );
		this.setBackgroundResource(android.R.color.transparent);

        // This is an exact match on the language code "zh"; any other language keeps the layout's
        // default logo.
        if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
            View layoutLogo = findViewById(R.id.layout_logo);
            layoutLogo.setBackgroundResource(R.drawable.gr_alvino_cn);
        }

        tx_city = (TextView)this.findViewById(R.id.tx_city);
        tx_date = (TextView)this.findViewById(R.id.tx_date);
        tx_tmple = (TextView)this.findViewById(R.id.tx_temple);
        tv_date_detail = (TextView)this.findViewById(R.id.tx_date_desc);

        setupNormalTextViewWithClickable(tx_city, false, 0);

        Typeface PT_SANS_BOLD = DailyFont.getPTBold(this.getContext());
        tx_city.setTypeface(PT_SANS_BOLD);
        tx_date.setTypeface(PT_SANS_BOLD);
        tx_tmple.setTypeface(PT_SANS_BOLD);
        tv_date_detail.setTypeface(PT_SANS_BOLD);
        
        
        processTextViewShadow();
	}

    public void setGeometry(GeocoderItem geoItem){
    	super.setGeometry(geoItem);

        // A null city leaves the label's earlier text unchanged.
        if (geoItem.getCity() != null){
            tx_city.setText(geoItem.getCity());
        }
    }
    
	public void setWeatherModel(WeatherModel weatherModel){
		super.setWeatherModel(weatherModel);

        if (weatherModel.feelslike_c != null){

            int feelLike = (int)Float.parseFloat(weatherModel.feelslike_c);
            // The truncated value has the Celsius sign appended, so "18.6" shows "18℃"; a
            // non-numeric string throws NumberFormatException.
            tx_tmple.setText(new StringBuilder(String.valueOf(feelLike)).append("℃").toString());
        }

        // The icon view is looked up on every call rather than cached, and its image is chosen by
        // the model's resource id.
        ImageView v_flag = (ImageView)findViewById(R.id.image_wea2_flag);

        int resId =  WeatherModel.getWeatherResId(weatherModel);

        v_flag.setImageResource(resId);
    }

	public void setPhotoTime(Date photoTime){
		super.setPhotoTime(photoTime);

        // Chinese devices get an unpadded month-day-year pattern; every other language gets the
        // English-formatted string.
        if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
            SimpleDateFormat f = new SimpleDateFormat("M月d日,yyyy年", Locale.getDefault());
            String date_string = f.format(photoTime);
            tx_date.setText(date_string);
        }else{
            String date_string =  DailyUtility.getEnglishFormatString(photoTime);
            tx_date.setText(date_string);
        }

        // Pattern "hh:mm a" gives a 12-hour time with a marker, so 14:05 shows "02:05 PM" in an
        // English locale.
        SimpleDateFormat f = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String date_desc_string = f.format(photoTime);
        tv_date_detail.setText(date_desc_string);

    }
}
