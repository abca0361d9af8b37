/*
 * Builds a magazine-style overlay frame with one editable caption on a transparent background. The
 * constructor inflates the layout, applies the "zh" logo, loads the background bitmap through the
 * parent's tracked loader and styles the caption with a script face and fixed color. It ends with
 * the shadow pass over white text.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.font.DailyFont;
import com.AlviNo.view.ui.FontFitTextView;

import java.util.Locale;

public class MaganizeMaterialView9 extends MaterialParentView {

    FontFitTextView dreamTextView;
    public MaganizeMaterialView9(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater li = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        li.inflate(R.layout.material_maganize_frame_9, this, true);

        setBackgroundColor(Color.TRANSPARENT);

        if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {

            findViewById(R.id.lay_logo).setBackgroundResource(R.drawable.gr_alvino_cn);

        }


        ImageView bg = (ImageView) findViewById(R.id.imageBackGround);
        setBigResImageToImageView(bg, R.drawable.mag_styles_8_dec);

        dreamTextView = (FontFitTextView) findViewById(R.id.dream_text);
        setupDailyTextViewWithClickable(dreamTextView,false,0);
        Typeface font = DailyFont.getSnellRoundhandScript(getContext());
        dreamTextView.setTypeface(font);
        // Because this color is not Color.WHITE, the later processTextViewShadow pass leaves the
        // caption without a shadow.
        int color = Color.rgb(83,40,17);
        dreamTextView.setTextColor(color);

        processTextViewShadow();


  }

    /**
     * Replaces the text only when the same view instance is passed; the parent's Object overload
     * is used instead when the caller holds a MaterialParentView reference.
     */
    public void setUserEditText(TextView edit,String text) {
        if (dreamTextView == edit) {
            dreamTextView.setText(text);
        }
    }
}
