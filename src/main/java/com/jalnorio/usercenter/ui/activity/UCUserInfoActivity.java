/*
 * Profile screen that loads the user's info through UserApi.getUserInfo into UserInfoLoadCallback,
 * opens UCUserSetActivity to edit nickname, phone or email, and replaces the avatar. Changing the
 * avatar moves through request codes: 1 (album) or 2 (camera) lead to cropImage, the crop result
 * returns as code 3, and saveAvatar then writes the bitmap as a JPEG under headImageDir and
 * uploads it with UserInfoUpdateCallback. onCreate registers a BroadcastReceiver for the avatar,
 * nickname, phone and email change actions, and onDestroy unregisters it. Optional extra fields
 * come from the static extraInfoMap and appear in a list.
 */
package com.jalnorio.usercenter.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.jalnorio.usercenter.DrawableIds;
import com.jalnorio.usercenter.LayoutIds;
import com.jalnorio.usercenter.ViewIds;
import com.jalnorio.usercenter.api.UserApi;
import com.jalnorio.usercenter.config.UserBroadcasts;
import com.jalnorio.usercenter.http.ResultListener;
import com.jalnorio.usercenter.ui.adapter.InfoAdapter;
import com.zaldevo.uikit.dialog.ListDialogBuilder;
import com.jalnorio.usercenter.ui.view.LoadingDialog;
import com.jalnorio.usercenter.ui.view.RoundImageView;
import com.zaldevo.base.activity.UnitConverter;
import com.zaldevo.uikit.toast.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UCUserInfoActivity extends Activity implements View.OnClickListener {

	RoundImageView avatarImage;
	private ImageView backImage;
	private RelativeLayout photoLayout;
	private RelativeLayout nicknameLayout;
	private RelativeLayout phoneLayout;
	private RelativeLayout emailLayout;
	private RelativeLayout alterPwdLayout;
	private ListView externalInfoList;
	TextView nicknameText;
	private ImageView nickDivider;
	TextView phoneText;
	TextView emailText;

	private ResultListener infoCallback;
	private ResultListener uploadCallback;
	LoadingDialog progressDialog;
	private Bitmap avatarBitmap;
	Dialog actionDialog;

	/**
	 * changeAvatarTitle serves as the dialog title and also as the map key under which each option
	 * label is stored.
	 */
	public static String changeAvatarTitle = "修改头像";
	public static String pickFromAlbumItem = "从手机相册选择";
	public static String takePhotoItem = "拍照";
	/**
	 * If it is non-null when initViews runs, its entries fill the extra-info list and make the
	 * list visible; because it is static, a value set once carries over to later instances.
	 */
	public static Map extraInfoMap = null;// 扩展字段

	public static String headPhotoFileName = "/head_photo.jpg";
	/**
	 * Evaluated once, when the class loads, from the external storage root; headPhotoFileName
	 * starts with a slash, so plain concatenation gives a full file path.
	 */
	public static String headImageDir = Environment.getExternalStorageDirectory() + "/jalnorio/headimage";
	/**
	 * onClick creates this directory before the avatar dialog opens, because the camera branch
	 * later reads its photo from this folder.
	 */
	File headDir = new File(headImageDir);

	private void initViews() {
		backImage = (ImageView) findViewById(ViewIds.iv_back);
		avatarImage = (RoundImageView) findViewById(ViewIds.iv_photo);
		photoLayout = (RelativeLayout) findViewById(ViewIds.rl_photo);
		nicknameLayout = (RelativeLayout) findViewById(ViewIds.rl_nickname);
		phoneLayout = (RelativeLayout) findViewById(ViewIds.rl_phone);
		emailLayout = (RelativeLayout) findViewById(ViewIds.rl_email);
		alterPwdLayout = (RelativeLayout) findViewById(ViewIds.rl_alterPWD);

		nicknameText = (TextView) findViewById(ViewIds.tv_setNickname);
		phoneText = (TextView) findViewById(ViewIds.tv_setPhone);
		emailText = (TextView) findViewById(ViewIds.tv_setEmail);
		nickDivider = (ImageView) findViewById(ViewIds.iv_nick_divide);
		externalInfoList = (ListView) findViewById(ViewIds.lv_external_info);

		progressDialog = LoadingDialog.createDialog(this, "", DrawableIds.uc_progressdialog_anim);

		backImage.setOnClickListener(this);
		photoLayout.setOnClickListener(this);
		nicknameLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		emailLayout.setOnClickListener(this);
		alterPwdLayout.setOnClickListener(this);

		if (extraInfoMap != null) {
			externalInfoList.setAdapter(new InfoAdapter(this, extraInfoMap));
			externalInfoList.setVisibility(View.VISIBLE);
		}
		// Checked after the map step, so the divider is moved whenever the list ends up visible.
		// The divider becomes 1 dp high and full width, pinned to the parent bottom with a 20 dp
		// left margin.
		if (externalInfoList.getVisibility() == View.VISIBLE) {
			// 扩展字段显示时手动设置分割线位置
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, UnitConverter.dip2px(this, 1));
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.setMargins(UnitConverter.dip2px(this, 20), 0, 0, 0);
			nickDivider.setLayoutParams(params);
		}
		externalInfoList.setOnItemClickListener(new UserInfoItemClickListener(this));
	}

	/**
	 * Reads the cropped bitmap from the "data" extra, which cropImage requests through
	 * return-data; with no extras, nothing is saved or uploaded.
	 */
	private void saveAvatar(Intent data) {
		Bundle extras = data.getExtras();
		if (extras != null) {
			avatarBitmap = extras.getParcelable("data");

			File dir = new File(headImageDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File file = new File(headImageDir, headPhotoFileName);
			// Any older avatar file is deleted before writing, so the file holds only this crop.
			if (file.exists()) {
				file.delete();
			}
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(file);
				// Writes JPEG at quality 50, then starts the upload of that path and shows the
				// waiting message; an exception here skips both and is only printed.
				avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
				UserApi.getInstance().uploadPhoto(file.getAbsolutePath(), uploadCallback);
				progressDialog.showMessage("亲，你的头像正在修改中，\n请耐心等待一下下~");
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The stream is closed whether or not writing succeeded; a failing close is
				// printed and ignored.
				if (out != null) {
					try {
						out.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
		}
	}

	private void initCallbacks() {
		infoCallback = new UserInfoLoadCallback(this);
		uploadCallback = new UserInfoUpdateCallback(this);
	}

	private void showAvatarDialog() {
		ListDialogBuilder actionDialogBuilder = new ListDialogBuilder();
		// Two one-entry maps, each keyed by changeAvatarTitle, supply the album and camera options
		// in that order; PhotoSourceClickListener handles the choice.
		List list = new ArrayList();
		Map item1 = new HashMap();
		Map item2 = new HashMap();

		item1.put(changeAvatarTitle, pickFromAlbumItem);
		item2.put(changeAvatarTitle, takePhotoItem);
		list.add(item1);
		list.add(item2);
		actionDialogBuilder.itemClickListener = new PhotoSourceClickListener(this);
		actionDialog = actionDialogBuilder.buildTextDialog(this, changeAvatarTitle, list, changeAvatarTitle);
		// A tap outside the dialog does not dismiss it.
		actionDialog.setCanceledOnTouchOutside(false);
		actionDialog.show();
	}

	/**
	 * Requests a 1:1 crop scaled to 200 by 200 pixels and returned inline as a bitmap; the result
	 * comes back as request code 3.
	 */
	public void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);// 这两项为裁剪框的比例.
		intent.putExtra("aspectY", 1);// x:y=1:1
		intent.putExtra("outputX", 200);// 输出图片大小
		intent.putExtra("outputY", 200);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes are 1 for an album pick, 2 for the camera and 3 for the crop result; any
		// other code only reaches super.
		switch (requestCode) {
		// 如果是直接从相册获取
		case 1:
			if (data != null && resultCode == RESULT_OK) {
				cropImage(data.getData());
			}
			break;
		// 如果是调用相机拍照
		case 2:
			if (resultCode == RESULT_OK) {
				// Ignores data and crops the file at headImageDir + headPhotoFileName.
				cropImage(Uri.fromFile(new File(headImageDir + headPhotoFileName)));
			}
			break;
		// 取得裁剪后的图片
		case 3:
			if (resultCode == RESULT_OK) {
				if (data != null) {
					saveAvatar(data);
				} else {
					ToastUtil.showToast("没有找到图片资源");
				}
			}
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.iv_back) {
			this.finish();
		} else if (id == ViewIds.rl_photo) {
			// 修改头像
			if (!headDir.exists()) {
				headDir.mkdirs();
			}
			showAvatarDialog();
		} else if (id == ViewIds.rl_nickname) {
			// UCUserSetActivity picks the field to edit by finding 昵称, 电话 or 邮箱 in this title; the
			// hint passes the currently shown value.
			Intent intent = new Intent(this, UCUserSetActivity.class);
			intent.putExtra("title", "修改昵称");
			intent.putExtra("hint", nicknameText.getText());
			startActivity(intent);
		} else if (id == ViewIds.rl_phone) {
			Intent intent = new Intent(this, UCUserSetActivity.class);
			intent.putExtra("title", "修改电话");
			intent.putExtra("hint", phoneText.getText());
			startActivity(intent);
		} else if (id == ViewIds.rl_email) {
			Intent intent = new Intent(this, UCUserSetActivity.class);
			intent.putExtra("title", "修改邮箱");
			intent.putExtra("hint", emailText.getText());
			startActivity(intent);
		} else if (id == ViewIds.rl_alterPWD) {
			Intent intent = new Intent(this, UCAlterPWDActivity.class);
			this.startActivity(intent);
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.ucpersonal_info_activity);
		// Callbacks are created first because getUserInfo below receives infoCallback.
		initCallbacks();
		initViews();
		UserApi.getInstance().getUserInfo(infoCallback);
		IntentFilter intentFilter = new IntentFilter();// 初始化IntentFilter
		intentFilter.addAction(UserBroadcasts.alterHeadphotoAction);
		intentFilter.addAction(UserBroadcasts.alterNicknameAction);
		intentFilter.addAction(UserBroadcasts.alterPhoneAction);
		intentFilter.addAction(UserBroadcasts.alterEmailAction);

		// receiver is built by its field initializer when the instance is created, so it already
		// exists here; onDestroy unregisters the same object.
		registerReceiver(receiver, intentFilter);
	}

	private BroadcastReceiver receiver = new UserInfoReceiver(this);

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
}
