/*
 * Builds one magazine-style overlay frame. The constructor inflates its layout into itself and
 * swaps the logo background under a "zh" locale. It then wires a single editable text view into
 * the parent's tap-to-edit flow and loads the large background bitmap through the parent, so that
 * unbindDrawables can recycle it later.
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

public class MaganizeMaterialView8 extends MaterialParentView {

    FontFitTextView dreamTextView;
	
	public MaganizeMaterialView8(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater li = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        li.inflate(R.layout.material_maganize_frame_8, this, true);

        setBackgroundColor(Color.TRANSPARENT);
		
		if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
			
			findViewById(R.id.lay_logo).setBackgroundResource(R.drawable.gr_alvino_cn);
			
		}
        
        dreamTextView = (FontFitTextView) findViewById(R.id.dream_text);
        setupDailyTextViewWithClickable(dreamTextView,false,0);
        Typeface font = DailyFont.getHelveticaNeueLightItalic(getContext());
        dreamTextView.setTypeface(font);


        ImageView bg = (ImageView) findViewById(R.id.imageBackGround);
        setBigResImageToImageView(bg, R.drawable.mag_styles_7_dec);

        // Runs last so it sees the final text colors; the dream text gets a shadow only if its
        // color is still exactly white here.
        processTextViewShadow();

	}

    /**
     * Overloads rather than overrides the parent's Object version, so it is picked only when the
     * call site's static type is this class; the match is by reference, not equality.
     */
    public void setUserEditText(TextView edit,String text) {
        if (dreamTextView == edit) {
            dreamTextView.setText(text);
        }
    }

}
