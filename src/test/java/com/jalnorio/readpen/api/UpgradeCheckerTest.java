package com.jalnorio.readpen.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.jalnorio.readpen.ServerTestBase;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class UpgradeCheckerTest extends ServerTestBase {

    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void manualCheckSaysUpToDateThenOffersANewVersion() throws Exception {
        login("13800000001");
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        UpgradeChecker.getInstance(first.get(), null).checkUpdate(1);
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        first.pause().stop().destroy();

        JSONObject version = backend.seed.getJSONObject("appVersion");
        version.put("versionName", "2.0");
        try {
            Activity second = Robolectric.buildActivity(Activity.class).setup().get();
            UpgradeChecker checker = UpgradeChecker.getInstance(second, null);
            checker.checkUpdate(1);
            await(() -> checker.updateDialog != null && checker.updateDialog.getView() != null);
            assertEquals("修复已知问题", ((TextView) checker.updateDialog.getView().findViewById(com.jalnorio.readpen.R.id.content)).getText().toString());
        } finally {
            version.put("versionName", "1.0");
        }
    }
}
