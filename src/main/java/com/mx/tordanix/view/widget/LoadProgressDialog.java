/*
 * Builds a titleless, transparent-backed dialog showing a spinner layout and the given message.
 */
package com.mx.tordanix.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.mx.tordanix.R;

/**
 * 加载中对话框：转圈 + 提示文字
 */
public class LoadProgressDialog extends Dialog {

    public LoadProgressDialog(Context context, String message) {
        // Cancelable by default.
        this(context, message, true);
    }

    public LoadProgressDialog(Context context, String message, boolean cancelable) {
        super(context);
        // Must come before setContentView, since window features can only be requested before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_load_progress);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) findViewById(R.id.tv_load_msg)).setText(message);
        setCancelable(cancelable);
        // Touches outside never close it; when cancelable, the back key still does.
        setCanceledOnTouchOutside(false);
    }
}
