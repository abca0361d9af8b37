/*
 * Renders a date-and-place overlay frame. The constructor inflates the layout and gives all four
 * text views the same bold face, but makes only the location view tappable for editing. The
 * parent's metadata setters are overridden so that geocoding fills the city and the photo time
 * fills separate month and day labels. Each override stores the value through super before
 * rendering it.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.font.DailyFont;
import com.AlviNo.util.DailyUtility;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MaganizeMaterialViewEleven extends MaterialParentView {

    TextView tx_month,tx_date;

    FontFitTextView tx_location;

	public MaganizeMaterialViewEleven(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater li = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

		li.inflate(R.layout.material_maganize_frame_eleven, this, true);
        setBackgroundColor(Color.TRANSPARENT);

		if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
			findViewById(R.id.lay_logo).setBackgroundResource(R.drawable.gr_alvino_cn);
		}

        tx_location = (FontFitTextView) findViewById(R.id.tx_location);
        setupDailyTextViewWithClickable(tx_location, false, 0);
        tx_date = (TextView) findViewById(R.id.tx_day);
        tx_month = (TextView) findViewById(R.id.tx_month);
        // Kept as a local because it is only styled here and never updated afterwards.
        TextView tx_text_here = (TextView) findViewById(R.id.tx_text_here);


        Typeface font_beba = DailyFont.getBEBASNEUE(getContext());
        tx_date.setTypeface(font_beba);

        tx_month.setTypeface(font_beba);
        tx_location.setTypeface(font_beba);
        tx_text_here.setTypeface(font_beba);

        processTextViewShadow();

	}


    @Override
    public void setGeometry(GeocoderItem geoItem) {
        // Stored first so getGeometry returns it even when no city is shown.
        super.setGeometry(geoItem);
        String city  = geoItem.getCity();

        // A null city leaves whatever the location view already shows, such as placeholder text or
        // an earlier user edit.
        if(city != null) {
            tx_location.setText(city);
        }

    }


    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);


        Calendar calendar = Calendar.getInstance();
        calendar.setTime(photoTime);
        // Calendar.MONTH is zero-based, so a March photo passes 2 to getMonthString along with the
        // language code.
        int month = calendar.get(Calendar.MONTH);

        String s_month = DailyUtility.getMonthString(month, Locale.getDefault().getLanguage());
        tx_month.setText(s_month);

        // "dd" pads to two digits, so the 5th renders as "05".
        SimpleDateFormat f = new SimpleDateFormat("dd", Locale.getDefault());
        String date_string = f.format(photoTime);
        tx_date.setText(date_string);

    }


    /**
     * Only the location view is editable; any other view or a non-matching instance is ignored.
     */
    public void setUserEditText(TextView edit,String text) {

        if (tx_location == edit) {
            tx_location.setText(text);
        }

    }

}
