/*
 * Shows a magazine-style frame with a city label, a date line and a headline over a decorative
 * background. setGeometry copies the geocoded city when one is present. setPhotoTime formats the
 * photo date by locale: a Chinese month, day, year pattern for Chinese, and DailyUtility's English
 * formatter for every other language.
 */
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
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MaganizeMaterialView4 extends MaterialParentView {


    TextView tx_city;
    TextView tx_date;
    FontFitTextView tx_fashion;


    public MaganizeMaterialView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_maganize_frame_4, this, true);

        setBackgroundResource(android.R.color.transparent);

        if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
            View vg = findViewById(R.id.lay_logo);
            vg.setBackgroundResource(R.drawable.gr_alvino_cn);
        }


        tx_city = (TextView) findViewById(R.id.tx_city);
        tx_date = (TextView) findViewById(R.id.tx_date);
        tx_fashion = (FontFitTextView) findViewById(R.id.tx_fashion);


        // The city uses the normal-text setup and the headline the daily-text setup. tx_date is
        // passed to neither and changes only through setPhotoTime.
        setupNormalTextViewWithClickable(tx_city, false, 0);
        setupDailyTextViewWithClickable(tx_fashion, false, 0);

        Typeface font_beba = DailyFont.getBEBASNEUE(getContext());

        tx_fashion.setTypeface(font_beba);


        ImageView imageBackGround = (ImageView) findViewById(R.id.imageBackGround);

        setBigResImageToImageView(imageBackGround, R.drawable.mag_styles_6_dec);

        processTextViewShadow();

    }

    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);

        // Reads the argument directly, so geoItem must be non-null. A null city keeps the current
        // text.
        if (geoItem.getCity() != null) {
            tx_city.setText(geoItem.getCity());
        }
    }

    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);

        if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
            // The pattern puts the month and day, each followed by its Chinese unit character,
            // then a comma and the four-digit year with its unit character. A new formatter is
            // created on every call.
            SimpleDateFormat f = new SimpleDateFormat("M月d日,yyyy年", Locale.getDefault());
            String date_string = f.format(photoTime);
            tx_date.setText(date_string);
        } else {
            // Every language other than Chinese, English included, goes through this shared
            // formatter.
            String date_string = DailyUtility.getEnglishFormatString(photoTime);
            tx_date.setText(date_string);
        }
    }
}
