/*
 * Shows a magazine-style frame with a date line, a tappable caption and a tappable city over a
 * decorative background. On Chinese-language devices the logo gets a different background
 * drawable. The caption and city register this view for text events, set up gestures, and forward
 * taps to editEventListener. setGeometry, setPhotoTime and setUserEditText then fill the city, the
 * date and the edited text.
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
import com.AlviNo.view.ui.DailyTextView;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MaganizeMaterialView7 extends MaterialParentView {

    TextView tx_date;
    FontFitTextView fontFitTextView1;
    FontFitTextView tx_city;

    public MaganizeMaterialView7(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_maganize_frame_7, this, true);

        setBackgroundResource(android.R.color.transparent);

        if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
            View vg = findViewById(R.id.lay_logo);
            vg.setBackgroundResource(R.drawable.gr_alvino_cn);
        }

        tx_date = (TextView) findViewById(R.id.tx_date);

        fontFitTextView1 = (FontFitTextView) findViewById(R.id.fontFitTextView1);
        // For each field, this view is made the text event listener, initGesture is called, and a
        // click listener is attached. A tap is sent to editEventListener.onEditTextFocus with the
        // same flag values and index 0 that the other frames use.
        fontFitTextView1.setOnTextEventListener(this);
        fontFitTextView1.initGesture();
        fontFitTextView1.setTextClickListener(new DailyTextView.TextClickListener() {
            @Override
            public void onTextClicked(View v) {
                editEventListener.onEditTextFocus(MaganizeMaterialView7.this, fontFitTextView1, null, true, false, 0);

            }
        });

        tx_city = (FontFitTextView) findViewById(R.id.tx_city);
        tx_city.setOnTextEventListener(this);
        tx_city.initGesture();
        tx_city.setTextClickListener(new DailyTextView.TextClickListener() {
            @Override
            public void onTextClicked(View v) {
                editEventListener.onEditTextFocus(MaganizeMaterialView7.this, tx_city, null, true, false, 0);
            }
        });


        // One regular face is shared by the date, the caption and the city.
        Typeface font_pt_regular = DailyFont.getPTRegular(getContext());

        tx_date.setTypeface(font_pt_regular);
        fontFitTextView1.setTypeface(font_pt_regular);
        tx_date.setTypeface(font_pt_regular);
        tx_city.setTypeface(font_pt_regular);


        // Here shadow processing runs before the background image is assigned; the other frames
        // with a decorative image call it afterwards.
        processTextViewShadow();


        ImageView imageBackGround = (ImageView) findViewById(R.id.imageBackGround);

        setBigResImageToImageView(imageBackGround, R.drawable.mag_styles_10_dec);

    }

    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);
        // Reads the argument, so geoItem must be non-null. A null city keeps the current text.
        if (geoItem.getCity() != null) {
            tx_city.setText(geoItem.getCity());
        }
    }

    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);

        // Chinese uses the unit-character pattern, and every other language uses DailyUtility's
        // English formatter. A fresh formatter is created on each call.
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
     * Only the caption and the city are matched, by reference. The date line is never changed
     * through this method.
     */
    public void setUserEditText(TextView edit, String text) {

        if (fontFitTextView1 == edit) {
            fontFitTextView1.setText(text);
        } else if (tx_city == edit) {
            tx_city.setText(text);
        }
    }
}
