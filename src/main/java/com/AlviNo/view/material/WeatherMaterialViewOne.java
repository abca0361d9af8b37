/*
 * Builds a weather card from the first layout frame with separate city and country labels, a
 * feels-like temperature on a panel coloured by weather step, the condition text and a
 * locale-dependent date, all in one bold typeface. The constructor inflates the layout, picks the
 * logo background from a system language check and caches the labels. Each setter hands its input
 * to the parent view first and then fills its own labels, relying on the views cached by the
 * constructor.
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
import com.AlviNo.util.SysUtil;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeatherMaterialViewOne extends MaterialParentView {

        TextView tx_city,tx_country ,tx_date,tx_tmple,tx_tmple_status;

        public WeatherMaterialViewOne(Context context, AttributeSet attrs) {
            super(context, attrs);

            LayoutInflater inflater = (LayoutInflater) getContext ( )
                    .getSystemService ( Context.LAYOUT_INFLATER_SERVICE );
            inflater.inflate ( R.layout.material_weather_frame_one, this, true );
            this.setBackgroundResource(android.R.color.transparent);

            // When the language check reports a language other than English, the logo background
            // is swapped; otherwise the layout's own logo stays.
            if (!SysUtil.isEn()) {
                View layoutLogo = findViewById(R.id.layout_logo);
                layoutLogo.setBackgroundResource(R.drawable.gr_alvino_cn);
            }

            tx_city = (TextView)this.findViewById(R.id.tx_city);
            tx_country = (TextView)this.findViewById(R.id.tx_country);
            tx_date = (TextView)this.findViewById(R.id.tx_date);
            tx_tmple = (TextView)this.findViewById(R.id.tx_temple);
            tx_tmple_status = (TextView)this.findViewById(R.id.tx_wea_text);

            setupNormalTextViewWithClickable(tx_city, false, 0);
            setupNormalTextViewWithClickable(tx_country, false, 0);

            // A single typeface instance is fetched once and shared by all five labels.
            Typeface PT_SANS_BOLD = DailyFont.getPTBold(this.getContext());
            tx_city.setTypeface(PT_SANS_BOLD);
            tx_country.setTypeface(PT_SANS_BOLD);
            tx_date.setTypeface(PT_SANS_BOLD);
            tx_tmple.setTypeface(PT_SANS_BOLD);
            tx_tmple_status.setTypeface(PT_SANS_BOLD);

            processTextViewShadow();
        }

        public void setGeometry(GeocoderItem geoItem){
            super.setGeometry(geoItem);

            // City and country are checked separately, so either one can update while the other
            // keeps its earlier text.
            if (geoItem.getCity() != null){
                tx_city.setText(geoItem.getCity());
            }

            if (geoItem.getCountry() != null) {
                tx_country.setText(geoItem.getCountry());
            }
        }

        public void setWeatherModel(WeatherModel weatherModel){
            super.setWeatherModel(weatherModel);

            if (weatherModel.feelslike_c != null){

                int feelLike = (int)Float.parseFloat(weatherModel.feelslike_c);
                tx_tmple.setText(String.valueOf(feelLike));
            }

            // The temperature panel is looked up on every call rather than being cached in a
            // field.
            View v = this.findViewById(R.id.layout_tmple_frm);

            int step = WeatherModel.calStep(weatherModel);

            int color = WeatherModel.stepColor(step);

            v.setBackgroundColor(color);

            // The condition text is passed straight to setText even when null, and a TextView
            // shows a null text as empty.
            String text =  WeatherModel.getWeatherText(weatherModel, Locale.getDefault().getLanguage());
            tx_tmple_status.setText(text);
        }

    public void setPhotoTime(Date photoTime){
        super.setPhotoTime(photoTime);

        // Chinese devices use an unpadded pattern, so a single-digit month or day stays one
        // character; all other languages get the English-formatted string.
        if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
            SimpleDateFormat f = new SimpleDateFormat("M月d日,yyyy年", Locale.getDefault());
            String date_string = f.format(photoTime);
            tx_date.setText(date_string);
        }else{
            String date_string =  DailyUtility.getEnglishFormatString(photoTime);
            tx_date.setText(date_string);
        }

    }
    
}
