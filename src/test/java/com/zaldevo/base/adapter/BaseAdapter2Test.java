package com.zaldevo.base.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.resource.LayoutIds;
import app.resource.ViewIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseAdapter2Test {

    static class TextAdapter extends BaseAdapter2 {
        TextAdapter() {
            super(RuntimeEnvironment.getApplication(), LayoutIds.listview_dialog_textview_items);
        }

        @Override
        protected void convert(ViewHolder holder, Object item) {
            ((TextView) holder.getView(ViewIds.onlytextview)).setText((String) item);
        }
    }

    @Test
    public void rowsAreReusedAndDataIsACopyOfTheCallersList() {
        TextAdapter adapter = new TextAdapter();
        List<String> wifiList = new ArrayList<String>(Arrays.asList("home", "office"));
        // As DDBWifiManagerActivity does on every refresh: clear, then setData with its own list.
        adapter.setData(wifiList);
        adapter.clear();
        adapter.setData(wifiList);
        assertEquals(2, adapter.getCount());
        assertEquals("office", adapter.getItem(1));

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View row = adapter.getView(0, null, parent);
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals("office", ((TextView) row.findViewById(ViewIds.onlytextview)).getText().toString());
    }
}
