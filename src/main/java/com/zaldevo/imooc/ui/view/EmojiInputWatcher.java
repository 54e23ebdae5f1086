/*
 * Text watcher that rolls back insertions containing emoji in a ContainsEmojiEditText.
 * beforeTextChanged saves the text and cursor end into fields of the edit text, and onTextChanged
 * tests the inserted span. On a hit it sets emojiFlag, shows a toast and restores the saved text.
 * That restore fires the watcher again, and emojiFlag makes that second pass skip both the
 * snapshot and the check, then clears the flag so the next real edit is checked.
 */
package com.zaldevo.imooc.ui.view;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.Toast;

class EmojiInputWatcher implements TextWatcher {
    public EmojiInputWatcher(ContainsEmojiEditText editText) {
      editText_ = editText;
    }
    @Override
    public void afterTextChanged(Editable s) {
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      // 记录光标和文本改变前的状态，以便于恢复
      if (!editText_.emojiFlag) {
        editText_.lastSelection = editText_.getSelectionEnd();
        editText_.lastText = s.toString();
      }
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (!editText_.emojiFlag) { // 非操作引起的文本改变
        // 如果输入的字符含有emoji表情则进行恢复
        if (0 < count && count < 2) {
          // An insertion of exactly one char returns unchecked; a surrogate-pair emoji arrives
          // with count 2 and so reaches the test below.
          return;
        }
        if (0 < count) {
          String text = s.subSequence(start, start + count).toString();
          if (ContainsEmojiEditText.containsEmoji(text)) {
            editText_.emojiFlag = true; // 开始恢复之前的文本，下次在进行文本改变的时候会忽略本次的状态
            Toast.makeText(editText_.context, "该功能不支持表情符号~", Toast.LENGTH_SHORT).show();
            // 此处进行恢复之前的文本和光标所在位置
            editText_.setText(editText_.lastText);
            // 设置光标
            CharSequence restoredText = editText_.getText(); 
            if (restoredText instanceof Spannable) {
              Spannable spanText = (Spannable) restoredText; 
              // The cursor goes to the end of the restored text, not the saved lastSelection.
              Selection.setSelection(spanText, restoredText.length());
            }
          }
        }
      } else {
        editText_.emojiFlag = false;
      }
    }
    final ContainsEmojiEditText editText_;
}
