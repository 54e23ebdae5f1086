/*
 * Login page. It checks that account and password are non-empty, then shows a loading dialog and
 * stores the auto-login choice in PreferenceUtils. It sends the account with an MD5 hash of the
 * password through UserRequest, and LoginResultListener holds this activity for the reply. A
 * SoftKeyboardWatcher on the scroll view reports to LoginOffsetListener, and animateTranslationY
 * slides that view over 300 ms. Returning with request code 0 refills both fields from the stored
 * loginId and password.
 */
package com.jalnorio.readpen.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.api.UserRequest;
import com.jalnorio.readpen.ui.base.DDBBaseActivity;
import com.jalnorio.usercenter.ui.view.LoadingDialog;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.jalnorio.usercenter.util.SoftKeyboardWatcher;
import com.zaldevo.imooc.logic.util.AppConfig;
import com.zaldevo.imooc.logic.util.Md5Utils;
import com.zaldevo.uikit.toast.ToastUtil;

/**
 * 登录页
 */
public class DDBLoginActivity extends DDBBaseActivity implements
        View.OnClickListener {
    ScrollView scrollView;
    private EditText accountInput;
    EditText passwordInput;
    Button loginButton;
    private CheckBox autoLoginBox;
    private TextView forgetPasswordText,registerText;
    LoadingDialog loadingDialog;

    /**
     * ObjectAnimator finds setTranslationY from the property name. One value animates from the
     * current offset to it; two animate from the first to the second.
     */
    final void animateTranslationY(ScrollView view, float[] values) {
        ObjectAnimator anim = ObjectAnimator
                .ofFloat(view, "TranslationY", values);
        anim.setDuration(300);
        anim.start();
    }

    private void initViews() {
        scrollView = (ScrollView) findViewById(R.id.login_scroll_view);
        accountInput = (EditText) findViewById(R.id.login_account_input_text);
        passwordInput = (EditText) findViewById(R.id.password_input_text);
        // In offline mode the two fields are prefilled from AppConfig values before any user
        // input.
        if (AppConfig.offlineMode) {
            accountInput.setText(AppConfig.sessionToken);
            passwordInput.setText(AppConfig.deviceId);
        }
        loginButton = (Button) findViewById(R.id.login_button);
        autoLoginBox = (CheckBox) findViewById(R.id.auto_login_box);
        forgetPasswordText = (TextView)findViewById(R.id.forget_password_text);
        registerText = (TextView) findViewById(R.id.register_text);
        loadingDialog = new LoadingDialog(this, "正在登录...", R.drawable.loading_bottom);
        
        loginButton.setOnClickListener(this);
        registerText.setOnClickListener(DDBLoginActivity.this);
        forgetPasswordText.setOnClickListener(this);
        setupKeyboardListener();
    }

    private void doLogin() {
        // The button is made unclickable so a second tap cannot send another request. Nothing in
        // this class makes it clickable again.
        loginButton.setClickable(false);
        UserRequest.getInstance().login(accountInput.getText().toString(),
                Md5Utils.md5(passwordInput.getText().toString()), new LoginResultListener(this));
    }

    private void setupKeyboardListener() {
        SoftKeyboardWatcher keyboardWatcher = new SoftKeyboardWatcher(
                scrollView);
        keyboardWatcher.addListener(new LoginOffsetListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case 0: {
            // Appending an empty string turns whatever value was stored into a String for setText.
            accountInput.setText(PreferenceUtils.getValue(
                    "loginId", "") + "");
            passwordInput.setText(PreferenceUtils.getValue("password",
                    "") + "");
        }
            break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.login_button: {
            // Account is checked before password, so at most one toast shows per tap.
            if (TextUtils.isEmpty(accountInput.getText().toString())) {
                ToastUtil.showToast(this, "请输入用户名");
            } else if (TextUtils.isEmpty(passwordInput.getText().toString())) {
                ToastUtil.showToast(this, "请输入密码");
            } else {
                loadingDialog.show();
                if (autoLoginBox.isChecked()) {
                    PreferenceUtils.putValue("autoLogin", true);
                } else {
                    PreferenceUtils.putValue("autoLogin", false);
                }
                doLogin();
            }
        }
            break;
        case R.id.register_text: {
            ToastUtil.showDebugToast("去注册");
        }
            break;
        case R.id.forget_password_text: {
            ToastUtil.showDebugToast("忘记密码");
        }
        break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
    }
}
