/*
 * Abstract base for a group of resource items that share an id and an optional TextView. Setting
 * either the item list or the TextView calls withTextView, which pushes the view into every item,
 * so the two setters may be called in either order. Subclasses choose an item for a weather model
 * and photo time, or supply a default.
 */
package com.ixlevia.model;

import android.widget.TextView;

import com.brinedor.weather.WeatherModel;

import java.util.Date;
import java.util.List;

public abstract class ImageResTeam {
	
	/*
	 * id 
	 * process id fit condition
	 */
	protected String id;
	
	protected List<? extends TResInfo> resItems;
	
	protected TextView withTextView;
	
	public ImageResTeam()
	{
		
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<? extends TResInfo> getResItems() {
		return resItems;
	}

	public void setResItems(List<? extends TResInfo> resItems) {
		this.resItems = resItems;
		withTextView();
	}
	
	public void setWithTextView(TextView textView)
	{
		this.withTextView = textView;
		withTextView();
	}
	
	public TextView getWithTextView()
	{
		return this.withTextView;
	}
	
	protected void withTextView()
	{
		// Runs only when both the view and the list are set; whichever setter comes first does
		// nothing here until the other one arrives.
		if (withTextView!=null&&this.resItems!=null) {
			for (TResInfo res : resItems) {
				res.setWithTextView(withTextView);
			}
		}
	}
	
	public abstract TResInfo getBestFitItem(WeatherModel weatherInfo, Date photoTime);
	public abstract TResInfo getDefaultItem();
}
