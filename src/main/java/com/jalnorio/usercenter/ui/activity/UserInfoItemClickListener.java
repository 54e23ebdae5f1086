/*
 * On a tap in the user info list, takes the UserBundle stored under the tapped position in the
 * static extraInfoMap and lets its styler act on that row's value TextView. Taps do nothing while
 * the map is null.
 */
package com.jalnorio.usercenter.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalnorio.usercenter.ViewIds;
import com.jalnorio.usercenter.model.UserBundle;

class UserInfoItemClickListener implements AdapterView.OnItemClickListener {
    final UCUserInfoActivity activity;

    UserInfoItemClickListener(UCUserInfoActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (UCUserInfoActivity.extraInfoMap != null) {
            TextView textView = (TextView) view.findViewById(ViewIds.tv_value);
            ((UserBundle) UCUserInfoActivity.extraInfoMap.get(position)).styler.applyStyle(activity, textView);
        }
    }

}
