/*
 * Builds and shows a styled dialog with an optional title, message, password-style input and up to
 * two buttons. The calls must come in this order: constructor, build, any setters, then show.
 * build inflates the layout, hides every part and creates the Dialog; the setters fill in text and
 * raise the has* flags; show runs applyVisibility to reveal only the flagged parts and then
 * displays the dialog. Button clicks go through wrapper listeners that run the caller's listener
 * and then dismiss the shared dialog field, and the class itself handles clicks on the password
 * toggle.
 */
package com.jalnorio.readpen.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnorio.readpen.R;

public class CommonDialog implements View.OnClickListener {

	private Context context;
	/**
	 * Package-private so the click wrappers in this package can dismiss it; it is null until build
	 * runs.
	 */
	Dialog dialog;
	private LinearLayout contentLayout;
	private TextView titleView;
	private TextView messageView;
	private EditText inputEdit;
	private Button negativeButton;
	private ImageView buttonDivider;
	private Button positiveButton;
	private Display display;

	private boolean hasTitle = false;
	private boolean hasMessage = false;
	private boolean hasInput = false;
	private boolean hasPositive = false;
	private boolean hasNegative = false;
	private ImageView passwordToggle;
	/**
	 * Starts true; each toggle tap acts on the current value and then flips it.
	 */
	private boolean passwordVisible = true;

	public CommonDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	/**
	 * Runs from show, after the setters, so it sees the final flags; any part not flagged stays
	 * hidden, as build left it.
	 */
	private void applyVisibility() {
		// With neither a title nor a message set, a fixed default title is shown so the dialog is
		// not empty.
		if (!hasTitle && !hasMessage) {

			titleView.setText("提示");
			titleView.setVisibility(View.VISIBLE);
		}

		if (hasTitle) {
			titleView.setVisibility(View.VISIBLE);

		}
		if (hasMessage) {
			messageView.setVisibility(View.VISIBLE);
		}
		if (hasInput) {
			inputEdit.setVisibility(View.VISIBLE);
			passwordToggle.setVisibility(View.VISIBLE);
		}
		// With no button set, the positive button becomes a single default button whose click only
		// dismisses the dialog.
		if (!hasPositive && !hasNegative) {
			positiveButton.setText("确定");
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton.setBackgroundResource(R.drawable.dialog_btn_single);
			positiveButton.setOnClickListener(new DismissClickListener(this));

		}
		// With both buttons, each gets its own background and buttonDivider is shown as well.
		if (hasPositive && hasNegative) {
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton.setBackgroundResource(R.drawable.dialog_btn_positive);
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton.setBackgroundResource(R.drawable.dialog_btn_negative);
			buttonDivider.setVisibility(View.VISIBLE);
		}

		// A lone button, positive or negative, gets the single-button background, and the divider
		// stays hidden.
		if (hasPositive && !hasNegative) {
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton.setBackgroundResource(R.drawable.dialog_btn_single);
		}

		if (!hasPositive && hasNegative) {
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton.setBackgroundResource(R.drawable.dialog_btn_single);
		}
	}

	public CommonDialog build() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.view_common_dialog, null);
		contentLayout = (LinearLayout) view
				.findViewById(R.id.ll_dialog_content);
		titleView = (TextView) view.findViewById(R.id.tv_dialog_title);
		titleView.setVisibility(View.GONE);
		messageView = (TextView) view.findViewById(R.id.tv_dialog_message);
		messageView.setVisibility(View.GONE);
		inputEdit = (EditText) view.findViewById(R.id.et_password);
		inputEdit.setVisibility(View.GONE);
		negativeButton = (Button) view.findViewById(R.id.btn_dialog_negative);
		negativeButton.setVisibility(View.GONE);

		positiveButton = (Button) view.findViewById(R.id.btn_dialog_positive);
		positiveButton.setVisibility(View.GONE);
		buttonDivider = (ImageView) view.findViewById(R.id.iv_dialog_divider);
		buttonDivider.setVisibility(View.GONE);
		passwordToggle = (ImageView) view
				.findViewById(R.id.iv_dialog_password_toggle);
		passwordToggle.setVisibility(View.GONE);
		passwordToggle.setOnClickListener(this);
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(view);

		// The content takes 85% of the default display width and wraps its height, e.g. a 1080 px
		// wide display gives 918 px.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT);
		contentLayout.setLayoutParams(params);
		return this;
	}

	/**
	 * Needs build first, since titleView is created there; an empty string falls back to a fixed
	 * default text.
	 */
	public CommonDialog setTitle(String title) {
		hasTitle = true;
		if ("".equals(title)) {
			titleView.setText("标题");
		} else {
			titleView.setText(title);
		}
		return this;
	}

	/**
	 * Needs build first; the caller's listener is wrapped so the dialog dismisses after it runs,
	 * and empty content falls back to a default label.
	 */
	public CommonDialog setPositiveButton(String content,
			View.OnClickListener onClickListener) {
		hasPositive = true;
		if ("".equals(content)) {
			positiveButton.setText("确定");
		} else {
			positiveButton.setText(content);
		}
		positiveButton.setOnClickListener(new PositiveClickWrapper(this,
				onClickListener));
		return this;
	}

	/**
	 * Needs build first, because it acts on the Dialog created there.
	 */
	public CommonDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public CommonDialog setMessage(String message) {
		hasMessage = true;
		if ("".equals(message)) {
			messageView.setText("内容");
		} else {
			messageView.setText(message);
		}
		return this;
	}

	public CommonDialog setNegativeButton(String content,
			View.OnClickListener onClickListener) {
		hasNegative = true;
		if ("".equals(content)) {
			negativeButton.setText("取消");
		} else {
			negativeButton.setText(content);
		}
		negativeButton.setOnClickListener(new NegativeClickWrapper(this,
				onClickListener));
		return this;
	}

	public String getInputText() {
		return inputEdit.getText().toString();
	}

	/**
	 * Flags the input so that show reveals both the field and the password toggle beside it.
	 */
	public CommonDialog setInputHint(String hint) {
		hasInput = true;
		inputEdit.setHint(hint);
		return this;
	}

	/**
	 * Visibility is applied here rather than in each setter so the button backgrounds can depend
	 * on which buttons were set.
	 */
	public void show() {
		applyVisibility();
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_dialog_password_toggle:
			if (passwordVisible) {
				passwordToggle.setImageResource(R.drawable.icon_password_visible);
				inputEdit.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			} else {
				passwordToggle.setImageResource(R.drawable.icon_password_hidden);
				inputEdit.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			passwordVisible = !passwordVisible;
			break;
		}
	}
}
