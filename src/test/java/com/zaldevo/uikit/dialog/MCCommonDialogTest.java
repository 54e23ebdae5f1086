package com.zaldevo.uikit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import app.resource.LayoutIds;
import app.resource.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MCCommonDialogTest {

    @Test
    public void listenerAndTextSetBeforeShowAreBound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] clicked = new boolean[1];
        MCCommonDialog dialog = new MCCommonDialog("更新", "新版本", LayoutIds.customdialog_layout);
        dialog.setCallback(view -> clicked[0] = true);
        dialog.setButtonText("升级");
        dialog.show(activity.getFragmentManager().beginTransaction(), "update");
        shadowOf(Looper.getMainLooper()).idle();

        TextView commit = (TextView) dialog.getDialog().findViewById(ViewIds.commit);
        assertEquals("升级", commit.getText().toString());
        commit.performClick();
        assertTrue(clicked[0]);
    }
}
