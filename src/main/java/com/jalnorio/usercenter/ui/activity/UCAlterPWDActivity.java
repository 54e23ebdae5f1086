/*
 * Password-change screen that shows the stored loginId and lets the user reveal or mask each of
 * three password fields. On save it validates the input, shows a loading dialog, hides the
 * keyboard and sends old and new passwords through UserApi.modifyPassword with changeCallback.
 * onCreate builds the result listener and the three text watchers before initViews, because
 * initViews attaches them to the fields. Each visibility flag is shared between onClick and
 * togglePasswordVisibility: the toggle acts on the value read before onClick flips it.
 */
package com.jalnorio.usercenter.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalnorio.usercenter.DrawableIds;
import com.jalnorio.usercenter.LayoutIds;
import com.jalnorio.usercenter.ViewIds;
import com.jalnorio.usercenter.api.UserApi;
import com.jalnorio.usercenter.http.ResultListener;
import com.jalnorio.usercenter.ui.view.LoadingDialog;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.jalnorio.usercenter.util.SoftKeyboardWatcher;
import com.jalnorio.usercenter.util.ToastUtils;

public class UCAlterPWDActivity extends Activity implements View.OnClickListener
{
    private TextView accountText;
    private EditText oldPwdEdit;
    private EditText newPwdEdit;
    private EditText confirmEdit;
    private ImageView backButton;
    private Button saveButton;

    ImageView editOldPwdIcon;
    ImageView editNewPwdIcon;
    ImageView editConfirmIcon;
    LoadingDialog progressDialog;

    /**
     * Each flag becomes true once its field has been switched to plain text; all start false, so
     * the first tap reveals.
     */
    private boolean oldPwdVisible = false;
    private boolean newPwdVisible = false;
    private boolean confirmVisible = false;

    // EditText密码输入状态监听器
    private TextWatcher oldPwdWatcher;
    private TextWatcher newPwdWatcher;
    private TextWatcher confirmWatcher;

    // 修改密码结果通知
    private ResultListener changeCallback;

    ScrollView rootScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView( LayoutIds.ucalter_pwd_activity);

        // The callback and watchers must exist before initViews, or the listeners would still be
        // null when attached to the fields.
        initCallback();
        initWatchers();
        initViews();
    }

    private void initCallback()
    {
        changeCallback = new AlterPwdCallback(this);
    }

    private void initWatchers()
    {
        oldPwdWatcher = new OldPwdWatcher(this);

        newPwdWatcher = new NewPwdWatcher(this);

        confirmWatcher = new ConfirmPwdWatcher(this);
    }

    private void initViews()
    {
        rootScrollView = (ScrollView) findViewById( ViewIds.rootView);
        accountText = (TextView) findViewById( ViewIds.tv_account);
        oldPwdEdit = (EditText) findViewById( ViewIds.et_oldPWD);
        newPwdEdit = (EditText) findViewById( ViewIds.et_newPWD);
        confirmEdit = (EditText) findViewById( ViewIds.et_confirm);
        backButton = (ImageView) findViewById( ViewIds.iv_back);
        editOldPwdIcon = (ImageView) findViewById( ViewIds.iv_edit_old_pwd);
        editNewPwdIcon = (ImageView) findViewById( ViewIds.iv_edit_new_pwd);
        editConfirmIcon = (ImageView) findViewById( ViewIds.iv_edit_confirm_pwd);
        saveButton = (Button) findViewById( ViewIds.btn_save);
        // Created once with an empty message and reused on every save.
        progressDialog = LoadingDialog.create(this, "", DrawableIds.uc_progressdialog_anim);

        // PreferenceUtils.get returns an Object, so this cast assumes the stored loginId is text;
        // the empty string is the fallback passed in.
        accountText.setText((CharSequence) PreferenceUtils.get("loginId", ""));

        // 添加密码输入状态监听器
        oldPwdEdit.addTextChangedListener(oldPwdWatcher);
        newPwdEdit.addTextChangedListener(newPwdWatcher);
        confirmEdit.addTextChangedListener(confirmWatcher);

        backButton.setOnClickListener(this);
        editOldPwdIcon.setOnClickListener(this);
        editNewPwdIcon.setOnClickListener(this);
        editConfirmIcon.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // Must run after rootScrollView is looked up, since the keyboard watcher is built on it.
        setupScrollListener();
    }

    /**
     * 调整Layout方法
     * 
     * @param v
     * @param value
     */
    void translateView(ScrollView v, float[] value)
    {
        // value holds the TranslationY keyframes; for example {0, -200} slides the scroll view up
        // 200 pixels over 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "TranslationY", value);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * 校验旧密码、新密码和确认密码
     * 
     * @param oldPwd
     * @param newPwd
     * @param confirm
     * @return true检验失败 false检验成功
     */
    private boolean validateInputs(String oldPwd, String newPwd, String confirm)
    {
        // Starts as failed, and only the final branch clears it. The checks run in order, stop at
        // the first failure and show its toast. Example: old "abc", new "abc", confirm "xyz"
        // passes the empty checks and reports the same-as-old message, not the mismatch.
        boolean result = true;
        if (TextUtils.isEmpty(oldPwd))
        {
            ToastUtils.show(this, "请输入旧密码");
        }
        else if (TextUtils.isEmpty(newPwd))
        {
            ToastUtils.show(this, "请输入新密码");
        }
        else if (TextUtils.isEmpty(confirm))
        {
            ToastUtils.show(this, "请再次输入新密码");
        }
        else if (oldPwd.equals(newPwd))
        {
            ToastUtils.show(this, "新密码不能和原密码相同~");
        }
        else if (!newPwd.equals(confirm))
        {
            ToastUtils.show(this, "两次输入的新密码不一致~");
        }
        else
        {
            result = false;
        }
        return result;
    }

    private void setupScrollListener()
    {
        SoftKeyboardWatcher watcher = new SoftKeyboardWatcher(rootScrollView);

        watcher.addListener(new AlterPwdKeyboardListener(this));
    }

    private void hideKeyboard()
    {
        // The decor view's window token hides the keyboard whichever field has focus; a null
        // service is skipped.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null)
        {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * visible is the state before the tap: false switches the field to plain text, true masks it
     * again. The caller flips its own flag afterwards.
     */
    public void togglePasswordVisibility(boolean visible, EditText et)
    {
        // 切换明文和密文
        if (!visible)
        {
            // 设置密码可见
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        else
        {
            // 设置密码不可见
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // 光标置于结尾
        CharSequence newPassword = et.getText();
        // The instanceof check keeps the cast from failing on a CharSequence that is not
        // Spannable, and the selection then puts the cursor after the last character.
        if (newPassword instanceof Spannable)
        {
            Spannable spanText = (Spannable) newPassword;
            Selection.setSelection(spanText, newPassword.length());
        }
    }

    @Override
    public void onClick(View v)
    {
        final int id = v.getId();

        if (id == ViewIds.iv_back)
        {
            this.finish();
        }
        // 切换旧密码明文密文状态
        else if (id == ViewIds.iv_edit_old_pwd)
        {
            // Toggle with the old value first, then flip, so the flag records the new state.
            togglePasswordVisibility(oldPwdVisible, oldPwdEdit);
            oldPwdVisible = !oldPwdVisible;
        }
        // 切换新密码明文密文状态
        else if (id == ViewIds.iv_edit_new_pwd)
        {
            togglePasswordVisibility(newPwdVisible, newPwdEdit);
            newPwdVisible = !newPwdVisible;
        }
        // 切换确认密码明文密文状态
        else if (id == ViewIds.iv_edit_confirm_pwd)
        {
            togglePasswordVisibility(confirmVisible, confirmEdit);
            confirmVisible = !confirmVisible;
        }
        // 保存密码修改信息
        else if (id == ViewIds.btn_save)
        {
            String oldPwd = oldPwdEdit.getText().toString();
            String pwd = newPwdEdit.getText().toString();
            String confirm = confirmEdit.getText().toString();

            // validateInputs returns true on failure, so the request only goes out when it returns
            // false.
            boolean invalid = validateInputs(oldPwd, pwd, confirm);

            if (!invalid)
            {
                // Guarded so a second tap while the dialog is up does not show it again.
                if (!progressDialog.isShowing()) progressDialog.show();

                hideKeyboard();

                // The result is delivered to changeCallback, built in initCallback.
                UserApi.getInstance().modifyPassword(oldPwdEdit.getText().toString(), newPwdEdit.getText().toString(), changeCallback);
            }
        }
    }
}
