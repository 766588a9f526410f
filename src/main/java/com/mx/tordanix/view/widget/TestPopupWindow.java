/*
 * Inflates the cancel popup layout and labels its single button from the order type and status.
 */
package com.mx.tordanix.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.mx.tordanix.R;

/**
 * 订单详情右上角的弹出菜单，只有一个按钮 qx（取消/拒绝接单），点击外部消失。
 * 按钮文字与 CallPhoneUtils.cancellation 对话框标题的判断一致。
 */
public class TestPopupWindow extends PopupWindow {

    public TestPopupWindow(Context context, int orderType, int status) {
        // The last argument makes the popup focusable, so it takes key input and the back key
        // dismisses it.
        super(LayoutInflater.from(context).inflate(R.layout.popup_order_cancel, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        Button qx = getContentView().findViewById(R.id.qx);
        // E.g. type 1 with status 0 reads 拒绝接单; type 1 with status 2, or any other type, reads
        // 取消接单.
        qx.setText(orderType == 1 && status != 2 ? "拒绝接单" : "取消接单");
    }
}
