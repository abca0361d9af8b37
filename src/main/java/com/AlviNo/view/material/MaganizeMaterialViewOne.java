/*
 * Renders a magazine cover overlay with a style caption, date, city and a volume number. The
 * constructor inflates the layout, registers the style and city views for tap-to-edit, and assigns
 * fonts. It then sets the logo background through processLogoView before running the shadow pass.
 * The metadata overrides store the value through super and then format it into the labels.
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
import com.AlviNo.util.DensityUtil;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.DailyTextView;
import com.brinedor.geocoderlib.GeocoderItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MaganizeMaterialViewOne extends MaterialParentView {

    TextView tv_date, tv_style;

    DailyTextView tx_city;
	
	public MaganizeMaterialViewOne(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

		li.inflate(R.layout.material_maganize_frame_one, this, true);


		// Picks the alternate logo from SysUtil.isEn's result. processLogoView below separately
		// sets a background on whatever getLayLogoView returns, using the "zh" language check
		// instead.
		if (!SysUtil.isEn()) {
			findViewById(R.id.lay_logo).setBackgroundResource(R.drawable.gr_alvino_cn);
		}

        tv_style = (TextView) findViewById(R.id.tx_style);
        setupNormalTextViewWithClickable(tv_style, false, 0);

		tv_date = (TextView) findViewById(R.id.tx_date);

		tx_city = (DailyTextView) findViewById(R.id.tx_place);
        setupDailyTextViewWithClickable(tx_city, false, 0);


        // The helper's return value is passed to setTextSize, whose default unit is sp.
        int fontSp = DensityUtil.fontSize(getContext(), 28);
        tx_city.setTextSize(fontSp);

        TextView tx_vol = (TextView) findViewById(R.id.tx_vol);

        Typeface font_pt_regular = DailyFont.getPTRegular(getContext());
        tv_date.setTypeface(font_pt_regular);

		Typeface font_beba = DailyFont.getBEBASNEUE(getContext());
		tv_style.setTypeface(font_beba);
        tx_city.setTypeface(font_beba);
        tx_vol.setTypeface(font_beba);
        // Must run after inflation, because getLayLogoView looks the view up by id.
        processLogoView();
        processTextViewShadow();

	}


    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);
        String city  = geoItem.getCity();
        // Unlike the frame-eleven variant, a null city is passed straight to setText.
        tx_city.setText(city);
    }

    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);
        // Looked up by id on every call instead of being kept in a field.
        TextView tv = (TextView) findViewById(R.id.tx_vol);


        // "M" has no padding and this formatter uses the default locale, so a March photo yields
        // "VOL.3".
        SimpleDateFormat f = new SimpleDateFormat("M");
        String date_month = f.format(photoTime);
        String s_vol = "VOL." + date_month;
        tv.setText(s_vol);

        if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
            // For example, March 5 renders as "3月5日," followed by the four-digit year and "年".
            SimpleDateFormat f1 = new SimpleDateFormat("M月d日,yyyy年",Locale.getDefault());
            String date_string = f1.format(photoTime);
            tv_date.setText(date_string);
        } else {
            String date_string = DailyUtility.getEnglishFormatString(photoTime);
            tv_date.setText(date_string);
        }
    }

    /**
     * Overrides the parent hook so that processLogoView can update this view's background.
     */
    public View getLayLogoView(){
        return findViewById(R.id.lay_log);
    }

}
