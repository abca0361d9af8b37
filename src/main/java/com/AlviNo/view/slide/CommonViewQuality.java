/*
 * Lets a view report its size and position as one object.
 */
package com.AlviNo.view.slide;

public interface CommonViewQuality {
	public ViewSizeAndPosition getViewSizeAndPosition();
}
