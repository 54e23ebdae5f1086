/*
 * Screen where a new user enters the SMS code and a password to finish registering the phone
 * passed in as the "phone" extra. onCreate wires the views and starts the resend countdown at
 * once. VerifyCountdownTask and VerifyCountdownUpdater drive that countdown through the
 * package-visible handler, countdown and resendText fields. VerifyCodeCallback uses loadingDialog
 * and phoneText when the register reply arrives.
 */
package com.jalnorio.usercenter.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnorio.usercenter.DrawableIds;
import com.jalnorio.usercenter.LayoutIds;
import com.jalnorio.usercenter.ViewIds;
import com.jalnorio.usercenter.api.UserApi;
import com.jalnorio.usercenter.http.ResultListener;
import com.jalnorio.usercenter.listener.ActivityActionListener;
import com.jalnorio.usercenter.ui.view.LoadingDialog;
import com.jalnorio.usercenter.util.AppActivityManager;
import com.jalnorio.usercenter.util.MD5Utils;

/**
 * 验证码验证界面
 */
public class UCVerifyCodeActivity extends Activity implements View.OnClickListener {


    private EditText codeEdit;
    private EditText passwordEdit;
    private Button submitButton;
    private ImageView editPwdView;
    private ImageView backView;
    /**
     * Package-visible so the countdown and callback classes can reach these views and the dialog
     * directly.
     */
    TextView resendText;
    TextView phoneText;
    LoadingDialog loadingDialog;

    private String phone;
    private ResultListener httpCallback;
    /**
     * Static and shared by all instances: when VerifyCodeCallback finds it set, the listener
     * receives the activity and phone instead of the login screen being opened.
     */
    public static ActivityActionListener registerListener;

    /**
     * Seconds left before resend is allowed. VerifyCountdownTask decrements it once per second and
     * resets it to 59 at zero.
     */
    int countdown = 59;
    private boolean passwordVisible = false;


    private void initViews() {
        backView = (ImageView) findViewById(ViewIds.iv_back);
        editPwdView = (ImageView) findViewById(ViewIds.iv_edit_pwd);
        phoneText = (TextView) findViewById(ViewIds.tv_phone);
        codeEdit = (EditText) findViewById(ViewIds.et_identify);
        passwordEdit = (EditText) findViewById(ViewIds.et_set_password);
        resendText = (TextView) findViewById(ViewIds.tv_retransmit);
        submitButton = (Button) findViewById(ViewIds.btn_submit);
        loadingDialog = LoadingDialog.create(UCVerifyCodeActivity.this, "", DrawableIds.uc_progressdialog_anim);
        backView.setOnClickListener(this);
        editPwdView.setOnClickListener(this);
        // phone must already be read from the intent, which onCreate does before calling this.
        phoneText.setText(phone);
        resendText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    private void initCallback() {
        httpCallback = new VerifyCodeCallback(this);
    }

    /**
     * Uses the decor view's window token so the keyboard closes whichever field has focus; a null
     * service is skipped.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.iv_back) {
            // Back opens the registration screen as a new activity and closes this one.
            Intent intent = new Intent(UCVerifyCodeActivity.this, UCRegisterActivity.class);
            startActivity(intent);
            finish();
        } else if (id == ViewIds.iv_edit_pwd) {
            if (!passwordVisible) {//设置密码可见
                passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor after the last character once the transformation is swapped.
            CharSequence text = passwordEdit.getText();
            if (text instanceof Spannable) {
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
            }
            passwordVisible = !passwordVisible;
        } else if (id == ViewIds.tv_retransmit) {
            // Shows the current count at once; the posted task then ticks it down and reposts
            // itself every second.
            resendText.setText("重新发送(" + countdown + ")");
            handler.post(countdownTask);
            Toast.makeText(UCVerifyCodeActivity.this, "重新发送", Toast.LENGTH_SHORT).show();
            // The resend request passes a null listener, so its reply is not handled on this
            // screen.
            UserApi.getInstance().sendMobileCode(phoneText.getText().toString(), null);
        } else if (id == ViewIds.btn_submit) {
            // The code is checked before the password, so only the first missing field is
            // reported.
            if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                Toast.makeText(UCVerifyCodeActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
                Toast.makeText(UCVerifyCodeActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
            } else {
                hideKeyboard();
                loadingDialog.show();
                // The phone comes from the label filled from the intent, and the password is sent
                // only as its MD5 hash.
                UserApi.getInstance().register(phoneText.getText().toString(), codeEdit.getText().toString(),
                        MD5Utils.md5(passwordEdit.getText().toString()), httpCallback);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.verify_code_activity);
        AppActivityManager.getInstance().addActivity(this);
        phone = getIntent().getStringExtra("phone");
        initViews();
        initCallback();
        // Starts the countdown on entry, so resend stays disabled until countdown reaches 0.
        handler.post(countdownTask);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppActivityManager.getInstance().removeActivity(this);
    }

    /**
     * Field initialisers run as the activity is constructed on the main thread, so this handler
     * posts the countdown ticks to the UI thread.
     */
    Handler handler = new Handler();
    /**
     * The same instance is reposted each tick; VerifyCountdownTask reads it back through this
     * field to schedule itself.
     */
    Runnable countdownTask = new VerifyCountdownTask(this);
}
