package com.jalnorio.readpen.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.ServerTestBase;
import com.jalnorio.readpen.broadcast.BroadcastActions;
import com.jalnorio.usercenter.ViewIds;
import com.jalnorio.usercenter.ui.activity.UCLoginActivity;
import com.jalnorio.usercenter.ui.activity.UCUserInfoActivity;
import com.jalnorio.usercenter.ui.activity.UCVerifyCodeActivity;
import com.jalnorio.usercenter.util.PreferenceUtils;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class UserCentreHooksTest extends ServerTestBase {

    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void clickRow(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
    }

    @Test
    public void gradeRowPicksAGradeOfTheServerList() throws Exception {
        backend.users.put("13800000008", new JSONObject(backend.users.get("13800000002").toString()).put("loginId", "13800000008"));
        login("13800000008");
        new UserInfoEditor().publishUserInfo();
        UCUserInfoActivity activity = Robolectric.buildActivity(UCUserInfoActivity.class).setup().get();
        ListView rows = (ListView) activity.findViewById(ViewIds.lv_external_info);
        View gradeRow = rows.getAdapter().getView(1, null, rows);
        rows.performItemClick(gradeRow, 1, 1);

        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.listviewdialog) != null);
        Dialog grades = ShadowDialog.getLatestDialog();
        ListView gradeList = (ListView) grades.findViewById(R.id.listviewdialog);
        assertEquals(3, gradeList.getAdapter().getCount());
        clickRow(gradeList, 2);

        TextView gradeText = (TextView) gradeRow.findViewById(ViewIds.tv_value);
        await(() -> "二年级".equals(gradeText.getText().toString()));
        assertEquals("二年级", PreferenceUtils.getValue("grade", ""));
        assertEquals("二年级", broadcasts(BroadcastActions.UPDATE_GRADE_ACTION).get(0).getStringExtra("grade"));
    }

    @Test
    public void verifiedPhoneReopensTheLoginScreen() throws Exception {
        LoginRegisterController.getInstance().registerCallbacks();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UCVerifyCodeActivity.registerListener.onActivityAction(activity, "13800000002");
        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UCLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromRegister", false));
    }
}
