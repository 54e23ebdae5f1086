/*
 * Signs an account in against the test backend and checks where the login result ends up: in the
 * returned user model, in saved preferences and in the static AppConfig. It then checks that the
 * pen's device-info message carries the session token and login id, and that a later user-info
 * request returns the account's profile.
 */
package com.jalnorio.readpen.api;

import static org.junit.Assert.assertEquals;

import com.jalnorio.readpen.ServerTestBase;
import com.jalnorio.readpen.bean.DDBUserModel;
import com.jalnorio.readpen.device.PenOperations;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.imooc.logic.util.AppConfig;

import org.json.JSONObject;
import org.junit.Test;

public class ReadpenRequestsTest extends ServerTestBase {

    @Test
    public void loginStoresTheAccountAndThePenGetsItsToken() throws Exception {
        JSONObject account = backend.users.get("13800000001");
        DDBUserModel user = login("13800000001");
        assertEquals(account.getString("bindDevice"), user.getBindDevice());
        assertEquals(account.getString("macAddress"), PreferenceUtils.getValue("macAddress", ""));
        assertEquals("13800000001", AppConfig.userId);

        // The pen message is read back from the DATA extra of the first recorded
        // ACTION_DATA_TO_SERVICE broadcast. It has to follow login, since the asserted token and
        // loginId are the ones the login stored.
        PenOperations.sendDeviceInfo();
        JSONObject message = new JSONObject(broadcasts("ACTION_DATA_TO_SERVICE").get(0).getStringExtra("DATA"));
        assertEquals(user.getToken(), message.getJSONObject("data").getString("token"));
        assertEquals("13800000001", message.getJSONObject("data").getString("loginId"));

        // The listener fills list, and its first entry is cast to DDBUserModel to read the name
        // from the server record.
        call(() -> UserApi.getInstance().fetchUserInfo(listener));
        assertEquals("小明", ((DDBUserModel) list.get(0)).getTrueName());
    }
}
