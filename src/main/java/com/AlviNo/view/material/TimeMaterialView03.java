/*
 * Shows a frame with a city name, a whole-number temperature, a slash-formatted date and an
 * editable text line. Each overridden setter first passes its value to the parent, then copies the
 * part it needs into its own view. The text line's choices come from the inherited textList.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.util.DailyUtility;
import com.AlviNo.view.ui.AlphaColorBackGroundView;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;

import java.util.Date;

public class TimeMaterialView03 extends MaterialParentWithTextView {

    FontFitTextView tx_city;
    TextView tx_weather;
    TextView tx_date;
    FontFitTextView tx_text;

    public TimeMaterialView03(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater li = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        li.inflate(R.layout.material_time_frame_03, this, true);
        this.setBackgroundResource(android.R.color.transparent);

        // white decorate background
        AlphaColorBackGroundView decorate = (AlphaColorBackGroundView)findViewById(R.id.decorate);
        decorate.setColor(Color.WHITE);


        tx_city = (FontFitTextView) findViewById(R.id.tx_city);
        // Only the city text is set up as clickable here; tx_text reaches the parent through
        // getShowTextView.
        setupNormalTextViewWithClickable(tx_city,true,false,0);

        tx_weather = (TextView) findViewById(R.id.tx_weather);
        tx_date = (TextView) findViewById(R.id.tx_date);
        tx_text = (FontFitTextView) findViewById(R.id.tx_text);

        processTextViewShadow();
    }


    @Override
    public TextView getShowTextView() {
        // Hands tx_text to the parent as the view it treats as the main text.
        return tx_text;
    }

    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);

        String slash = DailyUtility.getDailyTimeWithSlash(photoTime);
        tx_date.setText(slash);

    }

    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);

        // A null item, or one without a city, leaves the previous city text in place.
        if (geoItem == null) {
            return;
        }

        if (geoItem.getCity() != null) {
            tx_city.setText(geoItem.getCity());
        }

    }

    @Override
    public void setWeatherModel(WeatherModel weatherModel) {
        super.setWeatherModel(weatherModel);

        // The cast drops the fraction toward zero, so 23.7 shows as 23 and -0.4 as 0.
        int temp = (int) WeatherModel.getTemp(getContext(), weatherModel);

        tx_weather.setText(String.valueOf(temp));

    }

    @Override
    public MaterialClickDataItem getTextDataSource(Object clickObject) {
        MaterialClickDataItem dataItem = new MaterialClickDataItem();

        // The whole inherited textList is handed over as a string list for the click handling.
        dataItem.setType(E_Click_Item_Type.STRINGS);
        dataItem.setData(textList);
        return dataItem;

    }
}
