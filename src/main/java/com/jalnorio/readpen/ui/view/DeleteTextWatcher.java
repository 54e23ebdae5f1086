/*
 * Asks its EditTextWithDelete to update the delete icon on every text change; the before and after
 * hooks do nothing.
 */
package com.jalnorio.readpen.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows or hides the delete icon of an EditTextWithDelete as its text changes.
 */
class DeleteTextWatcher implements TextWatcher {
	final EditTextWithDelete editText;

	DeleteTextWatcher(EditTextWithDelete editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		editText.updateDeleteIcon();
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
