package com.mimerel.dinggovern.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Keeps an EditText at most maxLen characters: longer text is cut back, the cursor put at the
 * end, and the message toasted.
 */
public class MaxLengthWatcher implements TextWatcher {

    private final int maxLen;
    private final EditText editText;
    private final String message;

    public MaxLengthWatcher(int maxLen, EditText editText, String message) {
        this.maxLen = maxLen;
        this.editText = editText;
        this.message = message;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > maxLen) {
            // Replacing the text calls this watcher again; the shorter text then passes.
            editText.setText(editable.subSequence(0, maxLen));
            Editable cut = editText.getText();
            Selection.setSelection(cut, cut.length());
            ToastUtils.showShort(message);
        }
    }
}
