/*
 * Login screen that takes a username and password, saves the login id, an MD5 hash of the password
 * and the auto-login choice to preferences, and passes the username and hash to
 * SessionState.loginListener. onCreate reads the fromRegister and fromSet extras and builds the
 * text watcher before calling initViews, because initViews reads both flags and registers the
 * watcher. Every clickable view goes through onClick, which branches on the view id. The username
 * field is prefilled from the session phone when a session exists, or from the stored login id
 * when the screen is opened from registration or settings.
 */
package com.jalnorio.usercenter.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnorio.usercenter.DrawableIds;
import com.jalnorio.usercenter.LayoutIds;
import com.jalnorio.usercenter.ViewIds;
import com.jalnorio.usercenter.config.SessionState;
import com.jalnorio.usercenter.ui.view.LoadingDialog;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.jalnorio.usercenter.util.SoftKeyboardWatcher;
import com.zaldevo.imooc.logic.util.Md5Utils;

public class UCLoginActivity extends Activity implements View.OnClickListener {

	private TextView forgetPasswordView;
	private Button loginButton;
	private EditText usernameEditText;
	private EditText passwordEditText;
	public LoadingDialog progressDialog;
	private TextView registerView;
	private CheckBox autoLoginCheckBox;
	/**
	 * False while the password is masked; onClick flips it after each toggle, so the next tap
	 * picks the other transformation.
	 */
	private boolean passwordVisible = false;
	private TextWatcher textWatcher;
	ImageView deleteImage;
	private ImageView pwdToggleImage;
	ScrollView scrollView;

	/** 从注册或设置页面跳转过来时为true */
	private Boolean fromRegister, fromSet;

	private void initViews() {
		scrollView = (ScrollView) findViewById(ViewIds.rootView);
		findViewById(ViewIds.rl_root).setOnClickListener(this);
		usernameEditText = (EditText) findViewById(ViewIds.et_username);
		passwordEditText = (EditText) findViewById(ViewIds.et_password);
		// Both prefills can run; when coming from registration or settings, the stored login id
		// overwrites the session phone because that block runs second.
		if (SessionState.loggedIn) {
			usernameEditText.setText(SessionState.userPhone);
			passwordEditText.setText("");
		}
		if (fromRegister || fromSet) {
			// Appending an empty string turns whatever PreferenceUtils.get returns into text for
			// setText.
			usernameEditText.setText(PreferenceUtils.get("loginId", "") + "");
			passwordEditText.setText("");
		}
		loginButton = (Button) findViewById(ViewIds.btn_login);
		autoLoginCheckBox = (CheckBox) findViewById(ViewIds.cb_autoLogin);
		forgetPasswordView = (TextView) findViewById(ViewIds.tv_forget_password);
		registerView = (TextView) findViewById(ViewIds.tv_register);
		deleteImage = (ImageView) findViewById(ViewIds.iv_edit_delete);
		pwdToggleImage = (ImageView) findViewById(ViewIds.iv_edit_pwd);

		progressDialog = LoadingDialog.createDialog(this, "正在登录...", DrawableIds.uc_progressdialog_anim);
		loginButton.setOnClickListener(this);
		registerView.setOnClickListener(this);
		forgetPasswordView.setOnClickListener(this);
		deleteImage.setOnClickListener(this);
		pwdToggleImage.setOnClickListener(this);
		usernameEditText.addTextChangedListener(textWatcher);
		// The clear icon is made visible here only when the field already has text at start-up;
		// this method never hides it.
		if (usernameEditText.getText().length() > 0) {
			deleteImage.setVisibility(View.VISIBLE);
		}

		setupScrollListener();

	}

	/**
	 * Animates the scroll view's translationY through the given values over 300 ms; for example,
	 * values {0, -200} slide it up by 200 pixels.
	 */
	final void animateTranslationY(ScrollView targetView, float[] values) {

		ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "TranslationY", values);
		animator.setDuration(300);
		animator.start();
	}

	private void initTextWatcher() {
		textWatcher = new LoginTextWatcher(this);
	}

	/**
	 * The username is checked before the password, so only the first missing field is reported;
	 * with both filled but no loginListener set, nothing happens. The listener receives the MD5
	 * hash, not the typed password.
	 */
	private void login() {
		if (TextUtils.isEmpty(usernameEditText.getText().toString())) {
			Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(passwordEditText.getText().toString())) {
			Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
		} else if (SessionState.loginListener != null) {
			hideKeyboard();
			// Credentials are saved before the listener runs, so they are stored whatever the
			// listener then does.
			PreferenceUtils.put("loginId", usernameEditText.getText().toString());
			PreferenceUtils.put("password", Md5Utils.md5(passwordEditText.getText().toString()));
			PreferenceUtils.put("autoLogin", autoLoginCheckBox.isChecked());
			SessionState.loginListener.onLoginCompleted(this, usernameEditText.getText().toString(),
					Md5Utils.md5(passwordEditText.getText().toString()));
		}
	}

	/**
	 * Registers a LoginKeyboardListener for this activity with a SoftKeyboardWatcher built on the
	 * scroll view.
	 */
	private void setupScrollListener() {
		new SoftKeyboardWatcher(scrollView).addListener(new LoginKeyboardListener(this));
	}

	private void hideKeyboard() {

		// 隐藏软件盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// Uses the decor view's window token, so the keyboard closes whichever field has
			// focus.
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		Log.e("test", "回来登录界面了");
		// Only request code 0 is handled; it refills both fields from the loginId and password
		// values that login() stored.
		switch (requestCode) {
		case 0:
			usernameEditText.setText(PreferenceUtils.get("loginId", "") + "");
			passwordEditText.setText(PreferenceUtils.get("password", "") + "");
			break;
		}
	}

	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.btn_login) {
			login();
		} else if (id == ViewIds.rl_root) {
			hideKeyboard();
		} else if (id == ViewIds.iv_edit_delete) {
			usernameEditText.setText("");
		} else if (id == ViewIds.iv_edit_pwd) {
			if (passwordVisible == false) {
				// HideReturnsTransformationMethod shows the password as plain text;
				// PasswordTransformationMethod masks it again.
				passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			} else {
				passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
			// After the switch, the cursor is placed after the last character so typing continues
			// at the end.
			CharSequence text = passwordEditText.getText();
			if (text instanceof Spannable) {
				Spannable spanText = (Spannable) text;
				Selection.setSelection(spanText, text.length());
			}
			passwordVisible = !passwordVisible;
		} else if (id == ViewIds.tv_forget_password) {
			Intent intent = new Intent(this, UCFindPasswordActivity.class);
			this.startActivity(intent);
		} else if (id == ViewIds.tv_register) {
			Intent intent = new Intent(this, UCRegisterActivity.class);
			this.startActivity(intent);
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.uclogin_activity);
		if (getIntent() != null) {
			fromRegister = getIntent().getBooleanExtra("fromRegister", false);
			fromSet = getIntent().getBooleanExtra("fromSet", false);
		}
		// The watcher must exist before initViews adds it to the username field, and the flags
		// above must be set before initViews reads them.
		initTextWatcher();
		initViews();
	}
}
