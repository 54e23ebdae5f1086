/*
 * First step of binding a phone number: it reads the photo and authType extras and loads the
 * avatar when a usable URL is given. On Next it checks that the entered number is non-empty and
 * passes PhoneValidator, then hides the keyboard and calls UserApi.bindMobile with authType and
 * bindCallback. The activity registers with AppActivityManager in onCreate and unregisters in
 * onDestroy. onCreate creates the watcher and callback before initViews, which attaches
 * phoneWatcher to the input.
 */
package com.jalnorio.usercenter.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalnorio.usercenter.LayoutIds;
import com.jalnorio.usercenter.ViewIds;
import com.jalnorio.usercenter.api.UserApi;
import com.jalnorio.usercenter.http.ResultListener;
import com.jalnorio.usercenter.ui.view.RoundImageView;
import com.jalnorio.usercenter.util.AppActivityManager;
import com.jalnorio.usercenter.util.ImageLoader;
import com.jalnorio.usercenter.util.PhoneValidator;

public class UCBindPhoneActivity extends Activity implements View.OnClickListener {
    private String photoUrl;
    /**
     * Passed unchanged to bindMobile; it is null if the intent lacks the extra.
     */
    String authType;
    private RoundImageView avatarView;
    private ImageView backButton;

    ImageView clearButton;        // 清空手机号按钮
    EditText phoneEdit;           // 手机号输入框

    private Button nextButton; // 下一步按钮

     // 绑定手机号结果处理
    private ResultListener bindCallback;

   

    private TextWatcher phoneWatcher;

    // 初始化View
    private void initViews() {
       
        backButton = (ImageView) findViewById(ViewIds.iv_back);
        avatarView = (RoundImageView) findViewById(ViewIds.iv_photo);
        clearButton = (ImageView) findViewById(ViewIds.iv_edit_delete);
        phoneEdit = (EditText) findViewById(ViewIds.et_phone);
        // phoneWatcher must already have been built by initWatcher at this point.
        phoneEdit.addTextChangedListener(phoneWatcher);
        
        nextButton = (Button) findViewById(ViewIds.btn_next);

        // Skips loading when the photo extra is absent, empty or the literal text "null".
        if (!TextUtils.isEmpty(photoUrl) && !photoUrl.equals("null"))
            ImageLoader.getInstance().load(photoUrl, avatarView);

        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
    }

    private void initCallback()
    {
        bindCallback = new BindPhoneCallback(this);
    }

    private void initWatcher() {

        // EditText监听输入状态
        phoneWatcher = new BindPhoneTextWatcher(this);
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        // Uses the decor view's window token so the keyboard is hidden whichever view has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == ViewIds.iv_edit_delete) {
            // 清空手机号
            phoneEdit.setText("");
        } else if (id == ViewIds.iv_back || id == ViewIds.tv_toLogin) {
            this.finish();
        }
        // 下一步按钮
        else if (id == ViewIds.btn_next) {
            // 校验手机号是否为空
            if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                Toast.makeText(UCBindPhoneActivity.this, "请输入手机号！", Toast.LENGTH_SHORT).show();

            }
            // 校验手机号格式是否正确
            else if(!PhoneValidator.isValidPhone(phoneEdit.getText().toString())) {

                Toast.makeText(UCBindPhoneActivity.this, "请输入合法手机号！", Toast.LENGTH_SHORT).show();
            }
            else
            {
                hideKeyboard();
                
                // The keyboard is hidden before the request, and the outcome arrives through
                // bindCallback.
                UserApi.getInstance().bindMobile(phoneEdit.getText().toString(),authType, bindCallback);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( LayoutIds.ucbind_phone_activity);
        AppActivityManager.getInstance().addActivity( this);

        photoUrl = getIntent().getStringExtra("photo");
        authType = getIntent().getStringExtra("authType");

        initWatcher();
        initCallback();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate.
        AppActivityManager.getInstance().removeActivity(this);
    }

}
