/*
 * Mood material with a script-font text and a row of hearts that starts at 4 red and 1 gray.
 * Tapping the hearts opens a HeartViewDialog with this view as its callback, and select applies
 * the chosen counts. getShowTextView is not overridden, so the inherited time and random texts
 * never reach tx_text.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.AlviNo.Activity.R;
import com.AlviNo.font.DailyFont;
import com.AlviNo.view.custome.HeartLinearLayout;
import com.AlviNo.view.custome.HeartViewDialog;
import com.AlviNo.view.ui.FontFitTextView;

public class MoodMaterialView11 extends MoodMaterialParentView implements HeartViewDialog.HeartSelect {

    public MoodMaterialView11(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater infalInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        infalInflater.inflate(R.layout.material_mood_frame_11, this, true);
        setBackgroundResource(android.R.color.transparent);

        tx_text = (FontFitTextView)findViewById(R.id.tx_text);
        Typeface font = DailyFont.getSnell_Roundhand_Bold_FONT(getContext());
        tx_text.setTypeface(font);

        setupNormalTextViewWithClickable(tx_text, true, false, 0);

        heartView = (HeartLinearLayout) findViewById(R.id.heartView);
        heartView.setIsShowGray(true);//显示HeartView的灰色边框
        // Initial state: 4 red hearts and 1 gray one.
        heartView.setHeartInfo(4, 1);
        heartView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HeartViewDialog dlg = new HeartViewDialog();
                // Passes this view as the HeartSelect callback, so the dialog's choice comes back
                // through select.
                dlg.showDialog(activity, MoodMaterialView11.this);
            }
        });

        processTextViewShadow();
    }

    /**
     * Turns the gray outline back on before applying the counts.
     */
    @Override
    public void select(int red, int gray) {
        heartView.setIsShowGray(true);
        heartView.setHeartInfo(red, gray);
    }

    FontFitTextView tx_text;
    HeartLinearLayout heartView;

}
