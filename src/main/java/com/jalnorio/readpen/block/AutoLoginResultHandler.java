/*
 * Handles the reply to an auto-login by URL. On success it reads the first returned user model and
 * opens either the pen-binding screen or the main screen, both started from the shared session
 * context. Any other result code is ignored.
 */
package com.jalnorio.readpen.block;

import static com.zaldevo.base.model.MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS;

import android.content.Intent;
import android.text.TextUtils;

import com.jalnorio.readpen.bean.DDBUserModel;
import com.jalnorio.readpen.ui.activity.DDBBindPenActivity;
import com.jalnorio.readpen.ui.activity.DDBMainActivity;
import com.jalnorio.usercenter.config.SessionState;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.List;

class AutoLoginResultHandler implements ForeReadListener {
    final LoginRegisterController controller;

    AutoLoginResultHandler(LoginRegisterController controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(MCServiceResult mcServiceResult, List list) {
        // Only the success code is acted on; any other code returns with no message, unlike
        // LoginResultHandler, which shows a toast.
        if (mcServiceResult.getResultCode().equals(MC_RESULT_CODE_SUCCESS)) {
            // As in LoginResultHandler, null and empty both count as unbound; the pen is never
            // connected here.
            if (TextUtils.isEmpty(((DDBUserModel) list.get(0)).getBindDevice())) {
                Intent intent = new Intent(SessionState.context, DDBBindPenActivity.class);
                // NEW_TASK lets startActivity run from a context that may not be an Activity;
                // Android throws when a non-Activity context starts an activity without this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SessionState.context.startActivity(intent);
            } else {
                Intent intent = new Intent(SessionState.context,DDBMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SessionState.context.startActivity(intent);
            }
        }

    }
}
