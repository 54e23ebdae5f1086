/*
 * Shows the stored avatar, gender and grade of the signed-in user and lets the user change each of
 * them. Tapping the avatar row opens a two-item chooser. A picked image (request code 1) or the
 * fixed head photo file (request code 2) is sent to the system crop screen as request code 3, and
 * the cropped bitmap is written to a JPEG under external storage, uploaded, and a loading dialog
 * is shown. Tapping the gender row opens a list with the stored value preselected. Tapping the
 * grade row requests the grade list from the server and shows a wait dialog. Server results go to
 * the three callback objects that initCallbacks builds once in onCreate, each holding this
 * activity.
 */
package com.jalnorio.readpen.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.api.UserApi;
import com.jalnorio.readpen.api.UserRequest;
import com.jalnorio.readpen.ui.base.DDBBaseFragmentActivity;
import com.jalnorio.readpen.ui.view.BaseTitleView;
import com.jalnorio.usercenter.ui.view.LoadingDialog;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.base.dialog.DialogHelper;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.ui.view.CircleImageView;
import com.zaldevo.uikit.dialog.ListDialogBuilder;
import com.zaldevo.uikit.dialog.MCCommonDialog;
import com.zaldevo.uikit.toast.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DDBPersonInfoActivity extends DDBBaseFragmentActivity implements View.OnClickListener{
    private BaseTitleView titleView;

    private RelativeLayout headLayout;
    private RelativeLayout sexLayout;
    private RelativeLayout gradeLayout;

    CircleImageView headImage;
    TextView sexText;
    TextView gradeText;
    /**
     * Shown by a tap on the grade row while the grade list request is pending; it is not shown
     * again if already visible.
     */
    LoadingDialog waitDialog;

    /**
     * The gender label or grade name last sent, which UpdateProfileCallback shows and stores.
     */
    public String pendingProfileValue;

    public static String genderTitle = "性别";
    public static String maleLabel = "男";
    public static String femaleLabel = "女";

    public static String stageTitle = "选择你的学习阶段";

    /**
     * photoTitle is both the avatar chooser's title and the key of each item map built in
     * showPhotoChooser.
     */
    public static String photoTitle = "修改头像";
    public static String albumLabel = "从手机相册选择";
    public static String cameraLabel = "拍照";

    /**
     * Holds the bitmap from the latest crop result that saveAvatar handled.
     */
    private Bitmap avatarBitmap;
    public static String headPhotoFileName = "/head_photo.jpg";
    /**
     * Computed once, when the class is loaded, from the external storage root.
     */
    public static String headImageDirPath = Environment.getExternalStorageDirectory()+ "/jalnorio/headimage";
    /**
     * Created on demand when the avatar row is tapped; saveAvatar creates the same path again if
     * it is missing.
     */
    File headImageDir = new File(headImageDirPath);
    MCCommonDialog loadingDialog;
    /**
     * Holds whichever chooser was built last; each showPhotoChooser or showSexChooser call
     * replaces it.
     */
    Dialog chooserDialog;
    DialogHelper dialogFactory = new DialogHelper();
    private ForeReadListener gradeListCallback;
    private ForeReadListener uploadCallback;
    ForeReadListener profileCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ddb_personinfo_activity);
        initViews();
        initCallbacks();
    }


    /**
     * Takes the crop result, writes its bitmap to headImageDirPath/head_photo.jpg and starts the
     * upload with that path. When the intent has no extras, nothing happens and no dialog appears.
     */
    private void saveAvatar(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            // The crop screen puts the bitmap under "data" because cropImage sets return-data to
            // true. If the key is absent, avatarBitmap is null, compress throws, and the catch
            // below prints the error, so no upload starts.
            avatarBitmap = extras.getParcelable("data");
            File filePath = new File(headImageDirPath);
            if (!filePath.exists()) {
                filePath.mkdirs();
            }

            File headImageFile = new File(headImageDirPath, headPhotoFileName);
            // Any earlier photo is removed first, so the stream below writes a fresh file at the
            // same path.
            if (headImageFile.exists()) {
                headImageFile.delete();
            }

            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(headImageFile);
                // Quality 100 is the highest JPEG setting; the 200×200 crop size keeps the file
                // small.
                avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                // The upload reads the file by its absolute path, and the server reply goes to
                // uploadCallback.
                UserApi.getInstance().uploadUserPhoto(headImageFile.getAbsolutePath(),uploadCallback);
                loadingDialog = dialogFactory.showLoadingDialog(this, "亲，你的头像正在修改中，\n请耐心等待一下下~");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is null only when the FileOutputStream constructor threw.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void initViews() {
        titleView = (BaseTitleView) findViewById(R.id.title_view);

        headLayout = (RelativeLayout) findViewById(R.id.rl_info_head);
        sexLayout = (RelativeLayout) findViewById(R.id.rl_info_gender);
        gradeLayout = (RelativeLayout) findViewById(R.id.rl_info_grade);

        headImage = (CircleImageView) findViewById(R.id.iv_info_head);
        sexText = (TextView) findViewById(R.id.tv_info_gender);
        gradeText = (TextView) findViewById(R.id.tv_info_grade);

        // An empty message with the gray loading drawable; it is reused for every grade request.
        waitDialog = new LoadingDialog(this,"",R.drawable.common_loading_gray);

        titleView.setTitle("个人资料");

        // 获取 sharedpreferences 中用户的信息，并显示到对应的控件上。
        headImage.setImageUrl((String) PreferenceUtils.getValue("photo",""));
        sexText.setText((String)PreferenceUtils.getValue("sex",""));
        gradeText.setText((String) PreferenceUtils.getValue("grade",""));

        // All three rows are routed to onClick, which switches on the view id.
        headLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        gradeLayout.setOnClickListener(this);
    }



    /**
     * Builds two single-entry maps keyed by photoTitle, album first and camera second, so the item
     * position decides the source. AvatarSourceClickListener gets this activity to act on the
     * choice.
     */
    private void showPhotoChooser() {
        ListDialogBuilder builder = new ListDialogBuilder();
        List<Map<String,String>> items = new ArrayList<Map<String,String>>();
        Map<String,String>map1 = new HashMap<String,String>();
        Map<String,String>map2 = new HashMap<String,String>();
        map1.put(photoTitle, albumLabel);
        map2.put(photoTitle, cameraLabel);
        items.add(map1);
        items.add(map2);
        builder.itemClickListener = new AvatarSourceClickListener(this);
        chooserDialog = builder.buildTextDialog(this, photoTitle, items, photoTitle);
        // Touches outside the dialog do not dismiss it, so the user must pick an item or use the
        // dialog's own controls.
        chooserDialog.setCanceledOnTouchOutside(false);
        chooserDialog.show();
    }

    private void showSexChooser(){
        ListDialogBuilder builder = new ListDialogBuilder();
        List<String> items = new ArrayList<String>();
        items.add(maleLabel);
        items.add(femaleLabel);
        // The listener gets the same list, so a clicked position maps back to its label.
        builder.itemClickListener = new GenderItemClickListener(this, items);

        // The preselected index is worked out like this: nothing stored keeps -1; a stored "女"
        // matches at position 1; a stored value not in the list falls back to 0.
        int index = -1;
        if(!TextUtils.isEmpty((String) PreferenceUtils.getValue("sex",""))) {
            // 已保存的性别不在列表中时默认选中第一项
            index = 0;
            for (int i = 0; i < items.size(); i++) {
                // The preference is read again on each pass of the loop and compared with equals,
                // so the match must be exact.
                if (items.get(i).equals(PreferenceUtils.getValue("sex", ""))) {
                    index = i;
                    break;
                }
            }
        }
        chooserDialog = builder.buildAdapterDialog(this, genderTitle, items, index);
        chooserDialog.setCanceledOnTouchOutside(false);
        chooserDialog.show();
    }


    /**
     * gradeListCallback is passed to fetchGrade, profileCallback to the gender and grade changes;
     * uploadCallback receives the avatar upload result.
     */
    private void initCallbacks() {
        gradeListCallback = new GradeListCallback(this);
        profileCallback = new UpdateProfileCallback(this);
        uploadCallback = new AvatarUploadCallback(this);
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri 待裁剪图片的地址
     */
    public void cropImage(Uri uri) {
        // 调用系统中自带的图片剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "false");
        // A 1:1 aspect and a 200×200 output give a small square avatar.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        // With return-data set, the crop result carries the bitmap in the "data" extra, which
        // saveAvatar reads.
        intent.putExtra("return-data", true);
        // Request code 3 routes the crop result to case 3 of onActivityResult.
        startActivityForResult(intent, 3);
    }

    /**
     * 图片选择与裁剪的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Code 1 carries a picked image URI in data.getData(); a cancelled pick or null data
            // is ignored.
            case 1:
                if(data != null && resultCode == RESULT_OK) {
                    cropImage(data.getData());
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // headPhotoFileName starts with "/", so plain concatenation gives
                    // ".../jalnorio/headimage/head_photo.jpg". That is the same file as new File(dir,
                    // name) in saveAvatar.
                    cropImage(Uri.fromFile(new File(headImageDirPath + headPhotoFileName)));
                }
                break;
            case 3:
                // A cancelled crop is ignored silently. A successful crop without data only shows
                // a toast.
                if(resultCode == RESULT_OK){
                    if(data != null){
                        saveAvatar(data);
                    }else{
                        ToastUtil.showToast("没有找到图片资源");
                    }
                }
                break;
        }
        // The superclass is called after every case, including request codes not handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.rl_info_head:
                // The head image directory is made to exist before a photo source is chosen.
                if(!headImageDir.exists())
                    headImageDir.mkdirs();
                showPhotoChooser();
                break;
            case R.id.rl_info_gender:
                showSexChooser();
                break;
            case R.id.rl_info_grade:
                // Each tap sends a new grade request. The wait dialog is shown only if it is not
                // already visible, so repeated taps do not stack dialogs.
                UserRequest.getInstance().fetchGrade(gradeListCallback);
                if(!waitDialog.isShowing())
                    waitDialog.show();
                break;
        }
    }
}
