/*
 * Shows a message as a short toast on the given context.
 */
package com.mx.tordanix.utils;

import android.content.Context;
import android.widget.Toast;

public class T {
    public static void showShort(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
