/*
 * Wraps a platform Dialog inflated from dialog_alert behind a chained builder whose calls must
 * come in order. builder() creates the dialog and caches its views. The setters reveal only the
 * parts they fill. show() then decides the divider from the buttons' visibility and displays it.
 * Each button closes the dialog before running its listener.
 */
package com.mx.tordanix.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.mx.tordanix.R;

/**
 * 提示对话框：标题、内容、取消和确定按钮。setGone() 先隐藏全部，之后设置了的部分才显示，
 * 所以同一个实例可以反复使用。
 */
public class AlertDialog {
    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private Button btnNeg;
    private Button btnPos;
    private View line;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Must run before any other method, because every setter and show() use the dialog and views
     * created here; calling it again replaces them with a fresh dialog.
     */
    public AlertDialog builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);
        txtTitle = dialog.findViewById(R.id.txt_title);
        txtMsg = dialog.findViewById(R.id.txt_msg);
        btnNeg = dialog.findViewById(R.id.btn_neg);
        btnPos = dialog.findViewById(R.id.btn_pos);
        line = dialog.findViewById(R.id.img_line);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Hides the divider too; show() recomputes it, so nothing from an earlier setup stays visible.
     */
    public AlertDialog setGone() {
        txtTitle.setVisibility(View.GONE);
        txtMsg.setVisibility(View.GONE);
        btnNeg.setVisibility(View.GONE);
        btnPos.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        return this;
    }

    public AlertDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        txtMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        btnNeg.setText(text);
        btnNeg.setVisibility(View.VISIBLE);
        btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means a null listener still closes the dialog, and a listener
                // that opens another dialog does so after this one is gone.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        btnPos.setText(text);
        btnPos.setVisibility(View.VISIBLE);
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the negative button: close first, then run the optional listener.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * Reads the buttons' current visibility, so it must follow the button setters; for example,
     * with only a positive button set, the divider stays hidden.
     */
    public void show() {
        // 两个按钮都显示时中间加分隔线
        line.setVisibility(btnNeg.getVisibility() == View.VISIBLE && btnPos.getVisibility() == View.VISIBLE
                ? View.VISIBLE : View.GONE);
        dialog.show();
    }
}
