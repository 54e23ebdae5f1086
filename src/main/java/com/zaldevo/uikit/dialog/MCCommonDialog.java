/*
 * DialogFragment that inflates a caller-chosen layout and fills whichever of its known views
 * (title, content, commit and cancel buttons, list, loading image) that layout contains.
 * Listeners, adapter and commit text given before the view exists are held in fields and applied
 * by bindViews during onCreateView; given later, the setters apply them straight to the bound
 * views. Only layoutId, title, content and commitText are written to the saved state, so after
 * recreation the listeners, adapter, handler, upgrade type and callback start out null and the
 * buttons fall back to dismissing.
 */
package com.zaldevo.uikit.dialog;

import app.resource.AnimRes;
import app.resource.ColorRes;
import app.resource.ViewIds;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zaldevo.base.define.MCBaseDefine;

public class MCCommonDialog extends DialogFragment {

    private Context context;
    private String title;
    private String content;
    private int layoutId;
    private SimpleAdapter adapter;
    private String commitText;
    private MCBaseDefine.MCUpgradeType upgradeType;
    private Handler handler;
    private ImageView loadingImage;
    private TextView titleView,cancelButton;
    private TextView contentView;
    private ListView listView;
    private TextView commitButton;
    private View rootView;
    private View.OnClickListener cancelListener;
    private View.OnClickListener commitListener;
    private DialogListener callback;
    
    /**
     * Leaves commitText, upgradeType and handler null, so the commit button keeps the text from
     * the layout.
     */
    public MCCommonDialog(String title, String content, int layoutId) {
        this.layoutId = layoutId;
        this.title = title;
        this.content = content;
    }

    /**
     * The handler and upgradeType are only stored here and handed back through getHandler and
     * getUpgradeType.
     */
    public MCCommonDialog(String title, String commitText, String content, int layoutId, MCBaseDefine.MCUpgradeType upgradeType, Handler handler) {
        this.title = title;
        this.handler = handler;
        this.layoutId = layoutId;
        this.content = content;
        this.commitText = commitText;
        this.upgradeType = upgradeType;
    }

    /**
     * Needed by the framework to recreate the fragment; onCreateView then restores the fields from
     * savedInstanceState.
     */
    public MCCommonDialog() {
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window setup runs before inflation, so requestWindowFeature comes before the fragment's
        // view is placed in the dialog.
        this.getDialog().getWindow().setGravity(Gravity.CENTER);
        this.getDialog().getWindow().setBackgroundDrawableResource(ColorRes.none);
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Recreated after a configuration change through the no-argument constructor.
        if (savedInstanceState != null) {
            layoutId = savedInstanceState.getInt("layoutId");
            title = savedInstanceState.getString("title");
            content = savedInstanceState.getString("content");
            commitText = savedInstanceState.getString("commitText");
        }
        // layoutId must come from a constructor or from restored state; the no-argument
        // constructor alone leaves it 0.
        rootView = inflater.inflate(layoutId, container, false);
        context = this.getActivity();
        // A button with no listener set beforehand simply dismisses the dialog.
        if (commitListener == null) commitListener = new DismissClickListener(this);
        if (cancelListener == null) cancelListener = new DismissClickListener(this);
        bindViews(rootView);
        return rootView;
    }
    
    /**
     * Any lookup may return null because layouts differ, so each view is used only when it is
     * found.
     */
    private void bindViews(View rootView) {
        titleView = (TextView) rootView.findViewById(ViewIds.title);
        cancelButton = (TextView) rootView.findViewById(ViewIds.cancel);
        commitButton = (TextView) rootView.findViewById(ViewIds.commit);
        contentView = (TextView) rootView.findViewById(ViewIds.content);
        listView = (ListView) rootView.findViewById(ViewIds.listviewdialog);
        loadingImage = (ImageView) rootView.findViewById(ViewIds.loading_pic);
        if (this.commitText != null && commitButton != null) {
            commitButton.setText(commitText);
        }
        // A non-null title is shown; with no title and a title view whose getText() is null, the
        // view is hidden; otherwise the layout's own title text stays.
        if (title != null || titleView == null) {
            if(titleView != null)
            titleView.setText(title);
        } else if(titleView.getText() == null){
            titleView.setVisibility(View.GONE);
        }
        if (contentView != null && content != null) {
            contentView.setText(content);
        }
        if(cancelButton != null)
            cancelButton.setOnClickListener(cancelListener);
        if(commitButton != null)
            commitButton.setOnClickListener(commitListener);
        if (adapter != null && listView != null) {
            listView.setAdapter(adapter);
        }
        // Any layout holding loading_pic starts the dialog_loading_anim animation as soon as the
        // view is built.
        if(loadingImage != null){
            Animation rotateAnim =
                    AnimationUtils.loadAnimation(context, AnimRes.dialog_loading_anim);
            loadingImage.startAnimation(rotateAnim);
         }

    }

    /**
     * The keys must match the ones read back in onCreateView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layoutId", layoutId);
        outState.putString("title", title);
        outState.putString("content", content);
        outState.putString("commitText", commitText);
    }

    /**
     * Null until onCreateView has run, or when the layout has no loading_pic.
     */
    public ImageView getLoadingImage() {
        return loadingImage;
    }

    /**
     * Before onCreateView the listener is kept and bound with the buttons.
     */
    public void setCommitListener(View.OnClickListener commitListener) {
        this.commitListener = commitListener;
        if(commitButton != null)
        commitButton.setOnClickListener(commitListener);
    }

    /**
     * Like setCommitListener, the adapter is kept until the list view exists.
     */
    public void setAdapter(SimpleAdapter adapter) {
        this.adapter = adapter;
        if (listView != null)
        listView.setAdapter(adapter);
    }

    /**
     * Only stored here and read back through getCallback.
     */
    public void setCallback(DialogListener callback) {
        this.callback = callback;
    }

    /**
     * Same as setCommitListener despite the name; it does not touch the DialogListener callback.
     */
    public void setCallback(View.OnClickListener commitListener) {
        setCommitListener(commitListener);
    }

    /**
     * Also kept in the field, so bindViews applies it if the view is created later and it is saved
     * with the state.
     */
    public void setCommitText(String commitText) {
        this.commitText = commitText;
        if (commitButton != null)
        this.commitButton.setText(commitText);
    }

    /**
     * Alias of setCommitText.
     */
    public void setButtonText(String commitText) {
        setCommitText(commitText);
    }

    public MCBaseDefine.MCUpgradeType getUpgradeType() {
        return upgradeType;
    }

    /**
     * Like setCommitListener, this is kept until the views exist.
     */
    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        if(cancelButton != null)
        cancelButton.setOnClickListener(cancelListener);
    }

    public Handler getHandler() {
        return handler;
    }

    public DialogListener getCallback() {
        return callback;
    }

}
