/*
 * Shows the app's about page: after the layout is set, the title view gets a fixed title and the
 * version label gets a fixed prefix followed by the version name read from DeviceInfo.
 */
package com.jalnorio.readpen.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.ui.base.DDBBaseFragmentActivity;
import com.jalnorio.readpen.ui.view.BaseTitleView;
import com.jalnorio.readpen.util.DeviceInfo;

public class DDBAboutActivity extends DDBBaseFragmentActivity {

    private BaseTitleView titleView;
    private TextView versionText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_about);
        titleView = (BaseTitleView) findViewById(R.id.title_view);
        titleView.setTitle("关于小智");
        versionText = (TextView) findViewById(R.id.about_version_text);

        // String concatenation turns a null version name into the text "null" rather than failing.
        versionText.setText("当前版本：" + DeviceInfo.getAppVersionName());
    }
}
