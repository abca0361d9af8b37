/*
 * Builds a weather overlay whose background gradient follows a step value, with the city in a
 * font-fitting label, the photo date formatted by default language and the feels-like temperature
 * as a bare number. The constructor inflates the frame, stores the labels, makes the date and
 * degree bold and applies the shadow. setWeatherModel sets both the number and the gradient, and
 * it sets no weather icon.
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
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeatherMaterialView5 extends MaterialParentView {


    public WeatherMaterialView5(Context context, AttributeSet attrs) {
        super(context, attrs);


        // Setup content
        LayoutInflater layoutInflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The frame is attached to this view, so the lookups below search its children.
        layoutInflater.inflate(R.layout.material_weather_frame_5,this,true);

        setBackgroundResource(android.R.color.transparent);


        if (Locale.getDefault().getLanguage().compareTo("zh")==0){
            View logo_img = findViewById(R.id.layout_logo);
            logo_img.setBackgroundResource(R.drawable.gr_alvino_cn);
        }


        // The city label is a FontFitTextView and gets no bold typeface here, unlike the date and
        // degree labels.
        tx_city = (FontFitTextView) findViewById(R.id.tx_city);
        setupDailyTextViewWithClickable(tx_city, false, 0);

        tx_date = (TextView) findViewById(R.id.tx_date);

        tv_tmple_degree = (TextView) findViewById(R.id.tx_tmple_degree);



        Typeface PT_SANS_BOLD = DailyFont.getPTBold(getContext());
        tx_date.setTypeface(PT_SANS_BOLD);
        tv_tmple_degree.setTypeface(PT_SANS_BOLD);

        processTextViewShadow();

    }

    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);

        // The label is looked up again by the same id as the stored field, so the same view is
        // updated; a null city leaves it as it was.
        TextView tv_city = (TextView) findViewById(R.id.tx_city);
        if (geoItem.getCity()!=null){
            tv_city.setText(geoItem.getCity());
        }
    }

    @Override
    public void setWeatherModel(WeatherModel weatherModel) {
        super.setWeatherModel(weatherModel);

        if (weatherModel.feelslike_c!=null){
            // Truncating cast: "23.8" shows as "23"; text that is not a number throws
            // NumberFormatException.
            int feelLike = (int)Float.parseFloat(weatherModel.feelslike_c);
            tv_tmple_degree.setText(String.valueOf(feelLike));
        }


        // Steps 1 through 5 choose icon_grad_1 through icon_grad_5; any other value matches no
        // branch and leaves the background as the layout or an earlier call set it.
        int step = WeatherModel.calStep(weatherModel);


        View v_bg = findViewById(R.id.layout_background);

        if (step == 1)
            v_bg.setBackgroundResource(R.drawable.icon_grad_1);
        else if (step == 2)
            v_bg.setBackgroundResource(R.drawable.icon_grad_2);
        else if (step == 3)
            v_bg.setBackgroundResource(R.drawable.icon_grad_3);
        else if (step == 4)
            v_bg.setBackgroundResource(R.drawable.icon_grad_4);
        else if (step == 5)
            v_bg.setBackgroundResource(R.drawable.icon_grad_5);

    }

    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);


        // An exact "zh" language code gets the unpadded month, day and year pattern; every other
        // language uses the shared English formatter.
        if (Locale.getDefault().getLanguage().compareTo("zh")==0) {
            SimpleDateFormat f = new SimpleDateFormat("M月d日,yyyy年", Locale.getDefault());
            String date_string = f.format(photoTime);


            tx_date.setText(date_string);
        }
        else{
            String date_string = DailyUtility.getEnglishFormatString(photoTime);
            tx_date.setText(date_string);
        }


    }

    FontFitTextView tx_city;
    TextView tx_date;
    TextView tv_tmple_degree;
}
