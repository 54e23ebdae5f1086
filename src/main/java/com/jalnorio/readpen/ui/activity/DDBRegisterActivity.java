/*
 * Builds a registration form with two sets of fields, phone (number, code) and email (account,
 * password, code), under a title whose left text returns to login. A mode label switches which set
 * is visible, and each tap flips isPhoneMode.
 */
package com.jalnorio.readpen.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.ui.base.DDBBaseFragmentActivity;
import com.jalnorio.readpen.ui.view.BaseTitleView;

/**
 * 用户注册
 */
public class DDBRegisterActivity extends DDBBaseFragmentActivity implements View.OnClickListener {
    private BaseTitleView titleView;

    private EditText emailAccountEdit;
    private EditText phoneEdit;
    private EditText emailPasswordEdit;
    private EditText phoneCodeEdit;
    private EditText emailCodeEdit;
    private Button registerButton;
    private CheckBox agreementCheck;
    private TextView switchModeText;

    /**
     * A boxed Boolean starting at true. True means the next tap on the mode label shows the phone
     * fields; false means it shows the email fields.
     */
    private Boolean isPhoneMode = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ddb_register_activity);
        titleView = (BaseTitleView) findViewById(R.id.register_title_view);
        titleView.setTitle("注册");
        // The right image of the title bar is hidden, and the left text reads "返回登录".
        titleView.setRightImgVisible(false);
        titleView.setLeftText("返回登录");
        emailAccountEdit = (EditText) findViewById(R.id.et_register_account);
        phoneEdit = (EditText) findViewById(R.id.et_register_phone);
        emailPasswordEdit = (EditText) findViewById(R.id.et_register_password);
        phoneCodeEdit = (EditText) findViewById(R.id.et_register_phone_code);
        emailCodeEdit = (EditText) findViewById(R.id.et_register_email_code);
        registerButton = (Button) findViewById(R.id.btn_register_confirm);
        agreementCheck = (CheckBox) findViewById(R.id.ck_register_agreement);
        switchModeText = (TextView) findViewById(R.id.tv_register_mode);
        // Both the confirm button and the mode label send clicks to onClick; only the mode label's
        // id has its own case.
        registerButton.setOnClickListener(this);
        switchModeText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register_mode:
                // First tap (true): phone fields become visible, email fields are hidden, the
                // label reads "手机注册", and the flag becomes false. Second tap (false): the email
                // fields are shown, the label reads "邮箱注册", and the flag becomes true again.
                if (isPhoneMode) {
                    phoneEdit.setVisibility(View.VISIBLE);
                    phoneCodeEdit.setVisibility(View.VISIBLE);
                    emailAccountEdit.setVisibility(View.GONE);
                    emailPasswordEdit.setVisibility(View.GONE);
                    emailCodeEdit.setVisibility(View.GONE);
                    switchModeText.setText("手机注册");
                } else {
                    phoneEdit.setVisibility(View.GONE);
                    phoneCodeEdit.setVisibility(View.GONE);
                    emailAccountEdit.setVisibility(View.VISIBLE);
                    emailPasswordEdit.setVisibility(View.VISIBLE);
                    emailCodeEdit.setVisibility(View.VISIBLE);
                    switchModeText.setText("邮箱注册");
                }
                // The flag is flipped after the views change, so the branch taken always reflects
                // the state before this tap.
                isPhoneMode = !isPhoneMode;
                break;
            // Clicks on any other registered view, including the confirm button, end here without
            // effect.
            default:
                break;
        }

    }
}
