/*
 * Implements ImageSelecteAdapter with fixed results: a count of zero, any per-page count ignored,
 * and null items for every page index.
 */
package com.AlviNo.view.common;

public class ModdImageSelectAdapter implements ImageSelecteAdapter{
    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public void setPerPageImageCount(int perPageImageCount) {
    }

    @Override
    public Object getImageItems(int pageindex) {
        return null;
    }
}
