/*
 * A TextView whose only addition, setMText, passes the text straight to setText, so it behaves
 * like a plain TextView.
 */
package com.mx.tordanix.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 地址文本
 */
public class MTextView extends TextView {
    public MTextView(Context context) {
        super(context);
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMText(CharSequence text) {
        setText(text);
    }
}
