/*
 * Trims what the user typed to at most two digits after the first decimal point.
 */
package com.mx.tordanix.view.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入：小数点后最多两位
 */
public class EditTextJudgeNumberWatcher implements TextWatcher {
    private final EditText editText;

    public EditTextJudgeNumberWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int dot = s.toString().indexOf('.');
        // E.g. "12.345": dot at 2, three decimals, so index 5 onward is deleted, giving "12.34"
        // with the cursor at the end; the re-triggered watcher then finds nothing to cut.
        if (dot >= 0 && s.length() - dot - 1 > 2) {
            s.delete(dot + 3, s.length());
            editText.setSelection(s.length());
        }
    }
}
