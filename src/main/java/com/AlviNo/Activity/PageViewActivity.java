/*
 * A full-screen activity that only inflates the page-view layout and adds no other behaviour of
 * its own.
 */
package com.AlviNo.Activity;

import android.os.Bundle;

public class PageViewActivity extends FullscreenActivity {
	public PageViewActivity() {
		
	}
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pageview);
        
		
	}
}
