/*
 * Stores a price as text with a leading "$" and reads it back without the first character.
 */
package com.AlviNo.view.ui;

import android.content.Context;
import android.util.AttributeSet;

public class PriceFontFitTextView extends FontFitTextView{

	public PriceFontFitTextView(Context context) {
		super(context);
		
	}
	 public PriceFontFitTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        
    }

    public PriceFontFitTextView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet);
       
    }
	
    
    
    public String getPriceText(){
		CharSequence text = super.getText();
		
		// Drop the leading currency sign
		if( text != null && text.length() > 0){
			
			// The first character is dropped whatever it is. "$12" reads back as "12", while text
			// set directly as "12" reads back as "2".
			text = text.subSequence(1, text.length());
			
		}
		
		
		return text == null ? "" : text.toString();
	}
	
	public void setPriceText(String text){
		super.setText("$"+text);
	}
    
}
