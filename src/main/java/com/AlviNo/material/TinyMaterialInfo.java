/*
 * Records where a material image comes from as a TYPE plus one integer id. The constructor keeps
 * the id in resId for res and in drawableId for drawable, and other types keep only the type. The
 * static factories and both image getters return null as shown.
 */
package com.AlviNo.material;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class TinyMaterialInfo {

	public enum TYPE
	{
		res,
		drawable,
		asset,
		file,
		network,
	}
	private int resId;
	private int drawableId;
	private TYPE type;
	 public static TinyMaterialInfo getTinyMaterialFromDrawable(int drawableId){
		 return null;
	 }
	 public static TinyMaterialInfo getTinyMaterialFromRes(int resId){
		 return null;
	 }
	
	public TinyMaterialInfo(TYPE aType,int aId)
	{
		if(aType == TYPE.res )
		{
			this.resId = aId;
		}
		if(aType == TYPE.drawable)
		{
			this.drawableId = aId;
		}
		this.type = aType;
	}
	
	private Bitmap getBitmap()
	{
		return null;
	}
	public Drawable getDrawable()
	{
		return null;
	}
}
