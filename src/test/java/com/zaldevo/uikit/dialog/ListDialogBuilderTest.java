package com.zaldevo.uikit.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import app.resource.ViewIds;

import com.zaldevo.uikit.display.ScreenMetrics;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListDialogBuilderTest {

    @Test
    public void longListDialogShowsTitleAndItemsAtTwoThirdsOfScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> items = Arrays.asList("a", "b", "c", "d", "e", "f", "g");
        Dialog dialog = new ListDialogBuilder().buildAdapterDialog(activity, "年级", items, 2);
        // The ids the builder reads keep their first-commit values in the inflated layout.
        assertEquals("年级", ((TextView) dialog.findViewById(ViewIds.title)).getText().toString());
        ListView list = (ListView) dialog.findViewById(ViewIds.listviewdialog);
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("c", list.getAdapter().getItem(2));
        int screenHeight = ScreenMetrics.getInstance(activity).getScreenHeight(activity);
        assertEquals(screenHeight * 2 / 3, ((android.view.View) list.getParent()).getLayoutParams().height);
    }
}
