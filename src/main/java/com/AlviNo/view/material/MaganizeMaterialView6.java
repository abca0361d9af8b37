/*
 * Shows a magazine-style frame with tappable city and country fields and a date line. Unlike the
 * other frames here, it does not change the logo for Chinese and does not set custom fonts. Each
 * tap is forwarded to editEventListener, and the edited text comes back through setUserEditText.
 * setGeometry and setPhotoTime fill the fields from the geocoder result and the photo time.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.util.DailyUtility;
import com.brinedor.geocoderlib.GeocoderItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MaganizeMaterialView6 extends MaterialParentView {

    TextView tx_city;
    TextView tx_country;
    TextView tx_date;

    public MaganizeMaterialView6(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_maganize_frame_6, this, true);

        setBackgroundResource(android.R.color.transparent);

        tx_city = (TextView) findViewById(R.id.tx_city);


        // A tap reports this view and the field to editEventListener, which must be set before the
        // first tap. Both fields send the same flag values and index 0.
        tx_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editEventListener.onEditTextFocus(MaganizeMaterialView6.this, tx_city, null, true, false, 0);
            }
        });


        tx_country = (TextView) findViewById(R.id.tx_country);

        tx_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editEventListener.onEditTextFocus(MaganizeMaterialView6.this, tx_country, null, true, false, 0);
            }
        });

        // The date has no click handler, so setPhotoTime is the only way it changes.
        tx_date = (TextView) findViewById(R.id.tx_date);

        processTextViewShadow();

    }

    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);
        // Each part is copied on its own, so a null country still lets the city update, and the
        // reverse holds too. geoItem must be non-null.
        if (geoItem.getCity() != null) {
            tx_city.setText(geoItem.getCity());
        }

        if (geoItem.getCountry() != null) {
            tx_country.setText(geoItem.getCountry());
        }

    }

    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);

        // Chinese gets the month, day, year pattern with unit characters, and every other language
        // gets DailyUtility's English string.
        if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
            SimpleDateFormat f = new SimpleDateFormat("M月d日,yyyy年", Locale.getDefault());
            String date_string = f.format(photoTime);
            tx_date.setText(date_string);
        } else {
            String date_string = DailyUtility.getEnglishFormatString(photoTime);
            tx_date.setText(date_string);
        }
    }

    /**
     * Only the two tappable fields are matched, by reference. Other views, including the date, are
     * ignored.
     */
    public void setUserEditText(TextView edit, String text) {

        if (tx_city == edit) {
            tx_city.setText(text);
        } else if (tx_country == edit) {
            tx_country.setText(text);
        }
    }

}
