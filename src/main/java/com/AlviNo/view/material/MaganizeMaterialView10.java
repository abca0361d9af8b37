/*
 * Shows a magazine-style frame with one tappable title in a Bebas Neue face over a fixed
 * decorative background image. On Chinese-language devices the logo gets a different background
 * drawable.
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
import com.AlviNo.view.ui.FontFitTextView;

import java.util.Locale;

public class MaganizeMaterialView10 extends MaterialParentView {

    FontFitTextView titleTextView;


    public MaganizeMaterialView10(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_maganize_frame_ten, this, true);

        setBackgroundResource(android.R.color.transparent);


        if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
            View vg = findViewById(R.id.lay_logo);
            vg.setBackgroundResource(R.drawable.gr_alvino_cn);
        }


        titleTextView = (FontFitTextView) findViewById(R.id.title_text);

        // The title is the only text view this frame passes to the parent's setup helper.
        setupDailyTextViewWithClickable(titleTextView, false, 0);

        Typeface Dancing_Script = DailyFont.getBEBASNEUE(getContext());

        titleTextView.setTypeface(Dancing_Script);

        ImageView imageBackGround = (ImageView) findViewById(R.id.imageBackGround);

        // The decorative image is loaded through the parent helper, not assigned directly on the
        // ImageView.
        setBigResImageToImageView(imageBackGround, R.drawable.mag_styles_4_dec);

        processTextViewShadow();


    }

    /**
     * Matches by reference, so only the exact title instance found in the constructor is updated.
     * Calls for any other view do nothing.
     */
    public void setUserEditText(TextView edit, String text) {

        if (titleTextView == edit) {
            titleTextView.setText(text);
        }
    }

}
