/*
 * Renders an integer as a row of inflated single-character cells, one per character of its decimal
 * text, padding non-negative values under 100 to three digits; the constructor shows 100 at once
 * and later setDigit calls replace the row.
 */
package com.AlviNo.view.custome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.AlviNo.Activity.R;

public class DigitLinearLayout extends LinearLayout {
	int digit = 0;

	public DigitLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		digit = 100;
		setDigit(digit);
	}
	
	public void setDigit(int digit) {
		this.digit = digit;
		
		// Clears the old cells so each call replaces the row instead of appending to it.
		this.removeAllViews();

		LayoutInflater inflater= LayoutInflater.from(getContext());
		String str_digit = String.valueOf(digit);
		
		// Negative values are never padded, so -5 gives two cells with the minus sign in its own
		// cell; 7 becomes "007", 42 becomes "042", and 1000 or more gives four or more cells.
		if(this.digit >= 0){
			if(this.digit < 10){
				str_digit = "00"+str_digit;
			}else if(this.digit < 100){
				str_digit = "0"+str_digit;
			}
		}
		
		for (int i = 0; i < str_digit.length(); i++) {
			View itemView1 = inflater.inflate(R.layout.digital_item, null);
			this.addView(itemView1);

			TextView t = (TextView) itemView1.findViewById(R.id.tx_digital);
			String tx = str_digit.substring(i, i + 1);
			t.setText(tx);
		}
	
	}
	
	public int getDigit() {
		return digit;
	}
}
