package com.brinedor.common;

/**
 * One row of the choice list: the title and detail shown, and the data handed back when chosen
 * (the title itself unless other data is set).
 */
public class TSelectItem {

	private String title;
	private String detail;
	private Object data;

	public TSelectItem(String title, String detail) {
		this.title = title;
		this.detail = detail;
		// The data starts as the title, so an item without setData hands back its own title when
		// chosen.
		this.data = title;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
