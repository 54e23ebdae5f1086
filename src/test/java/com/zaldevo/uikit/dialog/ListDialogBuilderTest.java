package com.zaldevo.uikit.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import app.resource.LayoutIds;
import app.resource.ViewIds;

import com.zaldevo.base.define.MCBaseDefine.MCUpgradeType;
import com.zaldevo.uikit.display.ScreenMetrics;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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

    @Test
    public void commonDialogWithoutCommitViewShowsAndKeepsItsTextWhenRecreated() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        MCCommonDialog dialog = new MCCommonDialog(null, "升级", "正在检测更新", LayoutIds.loading_dialog,
                MCUpgradeType.MC_UPGRADE_TYPE_MUST_UPGRADE, null);
        assertEquals(MCUpgradeType.MC_UPGRADE_TYPE_MUST_UPGRADE, dialog.getUpgradeType());
        dialog.setCommitText("确定");
        dialog.show(controller.get().getFragmentManager(), "loading");
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate(); // a rotation rebuilds the dialog through its no-argument constructor
        MCCommonDialog shown = (MCCommonDialog) controller.get().getFragmentManager().findFragmentByTag("loading");
        assertEquals("正在检测更新", ((TextView) shown.getView().findViewById(ViewIds.content)).getText().toString());
    }
}
