/*
 * Animates its text from 0 to a stored target over one second.
 */
package com.mx.tordanix.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 数字从 0 滚动到目标值，保留两位小数
 */
public class RiseNumberTextView extends TextView {
    private float number;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView withNumber(float number) {
        this.number = number;
        // Returns this so the call can be chained, as withNumber(x).start().
        return this;
    }

    public void start() {
        // The target is read when start is called, so withNumber must come first; with no value
        // set it animates from 0 to 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Locale.US keeps a dot separator; e.g. 12.3456 shows as 12.35.
                setText(String.format(Locale.US, "%.2f", (float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
