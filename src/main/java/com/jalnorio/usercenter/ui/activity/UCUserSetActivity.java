/*
 * Single-field edit screen for nickname, phone or email. onCreate reads the title and hint extras
 * before initViews, because the title chooses the icon and the hint becomes the field's
 * placeholder. On save, a non-empty value is checked with PhoneValidator when it is a phone number
 * or email, mapped to a field key, and sent with UserApi.modifyEpn to UserSetCallback while the
 * loading dialog is shown.
 */
package com.jalnorio.usercenter.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.jalnorio.usercenter.ui.view.LoadingDialog;
import com.jalnorio.usercenter.util.PhoneValidator;

public class UCUserSetActivity extends Activity implements View.OnClickListener{
	
	private ImageView backImage;
	private TextView titleText;
	private ImageView iconImage;
	EditText editText;
	ImageView deleteImage;
	private Button saveButton;
	
	LoadingDialog progressDialog;
	
	private ResultListener updateCallback;
	
	private TextWatcher textWatcher;
	
	private String title,hint;
	/**
	 * Set on each save from the title, as nickname, mobile or email.
	 */
	String fieldKey;
	
	private void initViews(){
		titleText = (TextView) findViewById(ViewIds.tv_title);
		backImage = (ImageView) findViewById(ViewIds.iv_back);
		iconImage = (ImageView) findViewById(ViewIds.iv_icon);
		editText = (EditText) findViewById(ViewIds.et_set);
		deleteImage = (ImageView) findViewById(ViewIds.iv_edit_delete);
		saveButton = (Button) findViewById(ViewIds.btn_save);
		
		progressDialog = LoadingDialog.createDialog(this, "", DrawableIds.uc_progressdialog_anim);
		
		titleText.setText(title);
		editText.setHint(hint);
		editText.addTextChangedListener(textWatcher);
		
		deleteImage.setOnClickListener(this);
		backImage.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		
		// Matching uses substrings of the title, checked in the order nickname, phone, email; a
		// title containing none of them leaves the icon set by the layout.
		if(title.contains("昵称")){
			iconImage.setImageResource(DrawableIds.ico_user);
		}else if(title.contains("电话")){
			iconImage.setImageResource(DrawableIds.ico_phone);
		}else if(title.contains("邮箱")){
			iconImage.setImageResource(DrawableIds.ico_mail);
		}
	}
	
	private void initCallback(){
		updateCallback = new UserSetCallback(this);
	}
	
	private void initTextWatcher(){
		textWatcher = new UserSetTextWatcher(this);
	}
	
	
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.iv_edit_delete) {
			editText.setText("");
		}else if(id == ViewIds.iv_back){
			this.finish();
		}else if(id == ViewIds.btn_save){
			// Empty input is rejected first; only phone and email are then format-checked, and a
			// failed check returns before any request.
			if(TextUtils.isEmpty(editText.getText())){
				Toast.makeText(this, "修改内容不能为空~", Toast.LENGTH_SHORT).show();
			}else{
				if(title.contains("昵称")){
					fieldKey = "nickname";
				}else if(title.contains("电话")){
					if(!PhoneValidator.isMobile(editText.getText().toString())){
						Toast.makeText(this, "请输入正确的手机号~", Toast.LENGTH_SHORT).show();
						return;
					}else{
						fieldKey = "mobile";
					}
				}else if(title.contains("邮箱")){
					if(!PhoneValidator.isEmail(editText.getText().toString())){
						Toast.makeText(this, "请输入正确的邮箱格式~", Toast.LENGTH_SHORT).show();
						return;
					}else{
						fieldKey = "email";
					}
				}
				// The request goes out before the dialog is shown; both happen only after every
				// check above has passed.
				UserApi.getInstance().modifyEpn(fieldKey, editText.getText().toString(), updateCallback);
				progressDialog.show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.ucpersonal_set_activity);
		if (getIntent() != null) {
			title = getIntent().getStringExtra("title");
			hint = getIntent().getStringExtra("hint");
		}
		initTextWatcher();
		initViews();
		initCallback();
	}
}
