/*
 * Registration start screen: the user enters a phone number, and once it passes an empty check and
 * PhoneValidator.isMobile the activity shows a loading dialog and asks UserApi to send a
 * verification code, with the outcome going to RegisterCallback. Three layout rows also start
 * WeChat, QQ and Weibo sign-in. The QQ listener and the Weibo SsoHandler are kept in fields so
 * that onActivityResult can pass returned results to them. The activity adds itself to
 * AppActivityManager in onCreate and removes itself in onDestroy.
 */
package com.jalnorio.usercenter.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.QQLoginListener;
import com.jalnorio.usercenter.DrawableIds;
import com.jalnorio.usercenter.LayoutIds;
import com.jalnorio.usercenter.ViewIds;
import com.jalnorio.usercenter.api.UserApi;
import com.jalnorio.usercenter.config.SessionState;
import com.jalnorio.usercenter.http.ResultListener;
import com.jalnorio.usercenter.ui.view.LoadingDialog;
import com.jalnorio.usercenter.util.AppActivityManager;
import com.jalnorio.usercenter.util.PhoneValidator;
import com.wxapi.WeixinLogin;

public class UCRegisterActivity extends Activity implements View.OnClickListener{
	
	private ImageView backImage;
	private TextView loginTextView;
	EditText phoneEditText;
	private Button nextButton;
	ImageView deleteImage;
	
	private LinearLayout qqLayout;
	private LinearLayout weixinLayout;
	private LinearLayout weiboLayout;
	
	private TextWatcher phoneTextWatcher;
	LoadingDialog progressDialog;
	
	/**
	 * A new listener is created on each QQ row tap; until then it is null, and onActivityResult
	 * skips the QQ branch.
	 */
	private QQLoginListener qqListener;
	
	/**
	 * Built on each Weibo row tap from SessionState.weiboAuthInfo; while it is null,
	 * onActivityResult does not forward to it.
	 */
	private SsoHandler weiboSsoHandler;
	
	/**
	 * Built once in onCreate and reused for every send-code request.
	 */
	private ResultListener smsCallback;
	
	private void initTextWatcher(){
		phoneTextWatcher = new PhoneTextWatcher(this);
	}
	
	private void initViews(){
		backImage = (ImageView) findViewById(ViewIds.iv_back);
		deleteImage = (ImageView) findViewById(ViewIds.iv_edit_delete);
		
		phoneEditText = (EditText) findViewById(ViewIds.et_phone);
		phoneEditText.addTextChangedListener(phoneTextWatcher);
		
		nextButton = (Button) findViewById(ViewIds.btn_next);
		loginTextView = (TextView) findViewById(ViewIds.tv_toLogin);
		
		weixinLayout = (LinearLayout) findViewById(ViewIds.ll_weixin_login);
		qqLayout = (LinearLayout) findViewById(ViewIds.ll_qq_login);
		weiboLayout = (LinearLayout) findViewById(ViewIds.ll_weibo_login);
		
		progressDialog = LoadingDialog.createDialog(this, "", DrawableIds.uc_progressdialog_anim);
		
		backImage.setOnClickListener(this);
		loginTextView.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		loginTextView.setOnClickListener(this);
		deleteImage.setOnClickListener(this);
		
		weixinLayout.setOnClickListener(this);
		qqLayout.setOnClickListener(this);
		weiboLayout.setOnClickListener(this);
	}
	
	private void initCallback(){
		smsCallback = new RegisterCallback(this);
	}
	
	private void hideKeyboard() {

		// 隐藏软件盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each result goes to every provider object that exists; neither branch looks at the
		// request code here.
		if (qqListener != null) {
			com.tencent.tauth.c.a(requestCode, resultCode, data, qqListener);
		}
		if (weiboSsoHandler != null) {
			weiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.iv_edit_delete) {
			phoneEditText.setText("");
		}else if(id == ViewIds.iv_back){
			// Both the back icon and the to-login link only finish this activity, returning to
			// whichever screen started it.
			this.finish();
		}else if(id == ViewIds.tv_toLogin){
			this.finish();
		}else if(id == ViewIds.ll_weixin_login){
			WeixinLogin.login(this);
		}else if(id == ViewIds.ll_qq_login){
			qqListener = new QQLoginListener();
			SessionState.tencent.a(this, "all",qqListener);
		}else if(id == ViewIds.ll_weibo_login){
			weiboSsoHandler = new SsoHandler(this,SessionState.weiboAuthInfo);
			weiboSsoHandler.authorize(new com.sina.WeiboLoginListener());
		}else if(id == ViewIds.btn_next){
			// Validation order is empty input first, then mobile format; each failure shows its
			// own toast and stops before any request.
			if(TextUtils.isEmpty(phoneEditText.getText().toString())){
				Toast.makeText(this, "请输入手机号！", Toast.LENGTH_SHORT).show();
			}else if(!PhoneValidator.isMobile(phoneEditText.getText().toString())){
				Toast.makeText(this, "请输入合法手机号！", Toast.LENGTH_SHORT).show();
			}else{
				hideKeyboard();
				// The dialog is shown before the request starts; this class never dismisses it.
				progressDialog.show();
				UserApi.getInstance().sendMobileCode(phoneEditText.getText().toString(),smsCallback);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.ucregister_activity);
		// Paired with removeActivity in onDestroy; the two calls must stay matched.
		AppActivityManager.getInstance().addActivity(this);
		// The watcher is built first because initViews attaches it; the SMS callback only has to
		// exist before the first Next tap.
		initTextWatcher();
		initViews();
		initCallback();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppActivityManager.getInstance().removeActivity(this);
	}
}
