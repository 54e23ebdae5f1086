/*
 * Adds gender and grade rows to the user-info screen and handles editing them. publishUserInfo
 * puts two UserBundles, each carrying a picker callback, into UCUserInfoActivity's static map.
 * Tapping a row runs its picker, which stores the context and a loading dialog here and opens a
 * list dialog (for grade, after fetching the list). A pick sends an update, and
 * ModifyInfoResultHandler then refreshes the row and the saved preference. All helpers share this
 * instance's fields.
 */
package com.jalnorio.readpen.block;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.jalnorio.usercenter.ui.view.LoadingDialog;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.jalnorio.usercenter.listener.TextViewStyler;
import com.jalnorio.usercenter.model.UserBundle;
import com.jalnorio.usercenter.ui.activity.UCUserInfoActivity;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.uikit.dialog.ListDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoEditor {

    /**
     * These are static, so building another UserInfoEditor replaces them, and rows published
     * afterwards point at the newest instance.
     */
    private static TextViewStyler genderPicker;
    private static TextViewStyler gradePicker;

    /**
     * genderLabel is the gender dialog's title, while genderKey and gradeKey are the row labels
     * placed in the bundles.
     */
    private static String genderLabel = "性别";
    static String MALE = "男";
    static String FEMALE = "女";
    static String stagePrompt = "选择你的学习阶段";

    private static String genderKey = "性别";
    private static String gradeKey = "年级";

    public Context context;
    LoadingDialog loadingDialog;
    Dialog dialog;
    TextView genderTextView;
    TextView gradeTextView;
    /**
     * Holds the last pick, either a gender label or a grade name; ModifyInfoResultHandler reads it
     * to decide which row to update.
     */
    public String selectedValue;

    public UserInfoEditor() {
        this.initCallbacks();
        this.initPickers();
    }

    final void showGenderDialog() {
        ListDialogBuilder builder = new ListDialogBuilder();
        final List<String> data = new ArrayList<>();
        data.add(MALE);
        data.add(FEMALE);
        builder.itemClickListener = new GenderItemClickListener(this, data);

        // A saved FEMALE gives 1, a saved MALE gives 0, and an empty preference gives -1.
        int selected;
        if (!TextUtils.isEmpty((String) PreferenceUtils.getValue("sex", ""))) {
            // a saved value that matches no item selects the first one
            selected = 0;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).equals(PreferenceUtils.getValue("sex", ""))) {
                    selected = i;
                    break;
                }
            }
        } else {
            selected = -1;
        }

        this.dialog = builder.buildAdapterDialog(this.context,
                genderLabel, data, selected);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
    }

    /**
     * gradeListCallback handles the grade list, while modifyInfoCallback handles every
     * profile update, gender or grade.
     */
    ForeReadListener gradeListCallback;
    ForeReadListener modifyInfoCallback;

    /**
     * The constructor calls this before initPickers, so both callbacks exist by the time the
     * pickers that use them are created.
     */
    private void initCallbacks() {
        gradeListCallback = new GradeListResultHandler(this);
        modifyInfoCallback = new ModifyInfoResultHandler(this);
    }

    public void publishUserInfo() {
        Map<Integer, UserBundle> map = new HashMap<>();
        UserBundle bundleGender = new UserBundle();
        bundleGender.key = genderKey;
        // When no value has been saved yet, the row shows the given default string.
        bundleGender.value = (String) PreferenceUtils.getValue("sex", "未设置");
        bundleGender.styler = genderPicker;
        map.put(0, bundleGender);// 添加性别选择回调
        UserBundle bundleGrade = new UserBundle();
        bundleGrade.key = gradeKey;
        bundleGrade.value = (String) PreferenceUtils.getValue("grade", "未设置");
        bundleGrade.styler = gradePicker;
        map.put(1, bundleGrade);// 添加年级选择回调
        UCUserInfoActivity.extraInfoMap = map;
    }

    /**
     * Public and callable again; each call points the static pickers at this instance.
     */
    public void initPickers() {
        genderPicker = new GenderPickerCallback(this);
        gradePicker = new GradePickerCallback(this);
    }
}
