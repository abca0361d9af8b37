/*
 * Checks, under Robolectric, that the catalog view reports a category through its callback only
 * when a tap changes the selection.
 */
package com.AlviNo.view.ui;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TCatalogScrollViewTest {

    @Test
    public void tappingAnotherCategoryReportsItOnceAndTheDefaultNever() {
        TCatalogScrollView catalog = new TCatalogScrollView(RuntimeEnvironment.getApplication());
        List<String> picked = new ArrayList<>();
        catalog.setCallback((type, parent) -> picked.add(type));
        ViewGroup row = (ViewGroup) catalog.getChildAt(0);
        // The view's first child is the category row; the taps below use two of its four items,
        // each holding an icon that takes the click.
        assertEquals(4, row.getChildCount());

        row.getChildAt(0).findViewById(com.AlviNo.Activity.R.id.item_icon).performClick(); // Magazine, already selected
        row.getChildAt(1).findViewById(com.AlviNo.Activity.R.id.item_icon).performClick();
        // A second tap on the now-selected item must report nothing, so the list ends with one
        // name.
        row.getChildAt(1).findViewById(com.AlviNo.Activity.R.id.item_icon).performClick();

        assertEquals(List.of("Weather"), picked);
    }
}
