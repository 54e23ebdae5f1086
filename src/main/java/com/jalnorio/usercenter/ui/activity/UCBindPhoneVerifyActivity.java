/*
 * Second step of phone binding: it shows the phone number from the intent and takes a verification
 * code. When the type extra is "register" it also takes a password, then submits everything
 * through UserApi.mobileThirdLogin with authType and bindCallback. A Handler runs countdownTask,
 * posted once in onCreate and again on each resend tap, and countdown is the number shown in the
 * resend label. Back returns to UCRegisterActivity. The phone, type and authType extras are read
 * before initViews, which depends on phone and type.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnorio.usercenter.LayoutIds;
import com.jalnorio.usercenter.ViewIds;
import com.jalnorio.usercenter.api.UserApi;
import com.jalnorio.usercenter.http.ResultListener;
import com.jalnorio.usercenter.util.AppActivityManager;

public class UCBindPhoneVerifyActivity extends Activity implements View.OnClickListener
{
    TextView phoneText;
    private EditText identifyEdit;
    private EditText passwordEdit;
    TextView retransmitText;
    private ImageView backButton;
    private ImageView editPwdButton;
    private Button submitButton;
  

    private RelativeLayout passwordLayout;

    /**
     * False means the field is masked; the click handler reads it before flipping it.
     */
    private boolean passwordVisible = false; // 密码可见状态
    

    private String phone;

    /**
     * Starts at 59, so a resend tap before it changes labels the button "重新发送(59)".
     */
    int countdown = 59; // 重发计时
    
    /**
     * Created during field initialization, so it is bound to the looper of the thread constructing
     * the activity, the main thread.
     */
    Handler handler = new Handler();

   
    Runnable countdownTask = new BindPhoneCountdownTask(this);

    
    private String authType;
    
    private ResultListener bindCallback;

    private String type;

    private void initViews()
    {
        backButton = (ImageView) findViewById( ViewIds.iv_back);
        editPwdButton = (ImageView) findViewById( ViewIds.iv_edit_pwd);
        phoneText = (TextView) findViewById( ViewIds.tv_phone);
        identifyEdit = (EditText) findViewById( ViewIds.et_identify);
        passwordEdit = (EditText) findViewById( ViewIds.et_set_password);
        retransmitText = (TextView) findViewById( ViewIds.tv_retransmit);
        submitButton = (Button) findViewById( ViewIds.btn_submit);
        passwordLayout = (RelativeLayout) findViewById( ViewIds.rl_set_password);

        backButton.setOnClickListener(this);
        editPwdButton.setOnClickListener(this);
        phoneText.setText(phone);
        retransmitText.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // type must be non-null, or a missing extra throws here. Only "register" shows the
        // password row, which in turn decides whether submit requires a password.
        if (type.equals("register")) {
            passwordLayout.setVisibility(View.VISIBLE);
            
        } else {
            passwordLayout.setVisibility(View.GONE);
        }
    }
    
    private void initCallback()
    {
        bindCallback = new BindPhoneVerifyCallback(this);
    }

    private void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null)
        {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v)
    {
        final int id = v.getId();
        // 返回到注册页
        if (id == ViewIds.iv_back) {
            // Back opens a new register screen before finishing this one, rather than just popping
            // back.
            startActivity( new Intent(this, UCRegisterActivity.class));
            this.finish();
        }
        // 重新发送按钮
        else if (id == ViewIds.tv_retransmit) {
            // The label shows the current count before the task is posted again, for example
            // "重新发送(42)" when countdown is 42.
            retransmitText.setText("重新发送(" + countdown + ")");
            handler.post(countdownTask);
            Toast.makeText(UCBindPhoneVerifyActivity.this, "重新发送", Toast.LENGTH_SHORT).show();
            // A null listener means the resend result is not reported to this screen. The number
            // comes from phoneText, which initViews filled from the phone extra.
            UserApi.getInstance().bindMobile(phoneText.getText().toString(),authType, null);

        }

        // 设置密码明文、密文
        else if (id == ViewIds.iv_edit_pwd) {
            // 设置密码可见
            if (!passwordVisible) {
                passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // 设置密码不可见
            else {
                passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // 光标置于结尾
            CharSequence newPassword = passwordEdit.getText();
            if (newPassword instanceof Spannable) {
                Spannable spanText = (Spannable) newPassword;
                Selection.setSelection(spanText, newPassword.length());
            }
            passwordVisible = !passwordVisible;
        }

        else if (id == ViewIds.btn_submit){

            // 校验验证码
            if (TextUtils.isEmpty(identifyEdit.getText().toString())) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            }
            // 校验密码
            else if ((passwordLayout.getVisibility() == View.VISIBLE) && TextUtils.isEmpty(passwordEdit.getText().toString())) {
                Toast.makeText(UCBindPhoneVerifyActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
            }
            else
            {
                // The request is issued before the keyboard is hidden, and the outcome goes to
                // bindCallback.
                UserApi.getInstance().mobileThirdLogin(phone,
                                                       identifyEdit.getText().toString(),
                                                       type,
                                                       passwordEdit.getText().toString(),
                                                       authType,
                                                       bindCallback);

                hideKeyboard();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView( LayoutIds.ucbind_phone_verify_activity);
        AppActivityManager.getInstance().addActivity( this);

        phone = this.getIntent().getStringExtra("phone");
        type = this.getIntent().getStringExtra("type");
        authType = this.getIntent().getStringExtra("authType");

        // initViews needs the phone and type extras read above.
        initCallback();
        initViews();

        // 验证码开启倒计时
        handler.post(countdownTask);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        AppActivityManager.getInstance().removeActivity(this);
    }

  
}
