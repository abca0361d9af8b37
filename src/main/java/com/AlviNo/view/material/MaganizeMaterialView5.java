/*
 * Shows a magazine-style frame with a combined city and country line, a second caption, a date
 * line and a bold headline. The three text labels are registered for editing, and setUserEditText
 * writes edited text back to them. The date is filled only by setPhotoTime, which chooses a
 * Chinese or an English format by device language.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MaganizeMaterialView5 extends MaterialParentView {

    TextView tx_city_country;
    TextView tx_unique;
    TextView tx_date;
    FontFitTextView tx_incredible;


    public MaganizeMaterialView5(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_maganize_frame_5, this, true);

        setBackgroundResource(android.R.color.transparent);

        if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
            View vg = findViewById(R.id.lay_logo);
            vg.setBackgroundResource(R.drawable.gr_alvino_cn);
        }

        // The two small labels use the normal setup and the headline the daily setup. tx_date is
        // not registered and changes only through setPhotoTime.
        tx_city_country = (TextView) findViewById(R.id.tx_city_country);
        setupNormalTextViewWithClickable(tx_city_country, false, 0);
        tx_unique = (TextView) findViewById(R.id.tx_unique);
        setupNormalTextViewWithClickable(tx_unique, false, 0);
        tx_date = (TextView) findViewById(R.id.tx_date);
        tx_incredible = (FontFitTextView) findViewById(R.id.tx_incredible);
        setupDailyTextViewWithClickable(tx_incredible, false, 0);

        // The regular weight goes to the date and both small labels, and the bold weight only to
        // the headline.
        Typeface PT_SANS_REGU = DailyFont.getPTRegular(getContext());
        Typeface PT_SANS_BOLD = DailyFont.getPTBold(getContext());

        tx_incredible.setTypeface(PT_SANS_BOLD);
        tx_date.setTypeface(PT_SANS_REGU);
        tx_city_country.setTypeface(PT_SANS_REGU);
        tx_unique.setTypeface(PT_SANS_REGU);


        processTextViewShadow();



    }

    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);

        // Both parts must be non-null, so a missing city or country keeps the earlier text instead
        // of showing half. Example: city Roma and country Italia give "Roma Italia", joined by one
        // space.
        if (geoItem.getCity() != null && geoItem.getCountry() != null) {
            tx_city_country.setText(geoItem.getCity() + " " + geoItem.getCountry());
        }
    }

    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);

        // Only the language code decides the format. Chinese uses the unit-character pattern
        // below, and every other language uses DailyUtility.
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
     * Handles only the three registered labels, matched by reference. The date line is not
     * editable through this method.
     */
    public void setUserEditText(TextView edit, String text) {

        if (tx_city_country == edit) {
            tx_city_country.setText(text);
        } else if (tx_unique == edit) {
            tx_unique.setText(text);
        } else if (tx_incredible == edit) {
            tx_incredible.setText(text);
        }
    }
}
