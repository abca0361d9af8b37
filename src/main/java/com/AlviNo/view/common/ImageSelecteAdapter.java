/*
 * Contract for paged image sources: item count, per-page size, and one page's items.
 */
package com.AlviNo.view.common;

public interface ImageSelecteAdapter {

    int getCount();
    void setPerPageImageCount(int perPageImageCount);
    Object getImageItems(int pageindex);
}
