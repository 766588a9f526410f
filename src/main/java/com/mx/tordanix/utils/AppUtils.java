/*
 * Reads the installed version code and turns server timestamps given in seconds into text; the
 * three formatters share one private helper and differ only in pattern.
 */
package com.mx.tordanix.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {
    public static int getVersionCode(Context context) {
        try {
            // A failed package lookup yields 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** A unix time in seconds as "yyyy-MM-dd HH:mm:ss". */
    public static String showString(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    public static String transitionTime(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    public static String transitionTimeTwo(String seconds) {
        return format(seconds, "MM-dd HH:mm");
    }

    private static String format(String seconds, String pattern) {
        // Trims, parses as seconds and multiplies by 1000 for Date's milliseconds, so " 90 "
        // becomes 90000 ms; text that is not a whole number throws NumberFormatException, and null
        // fails at trim().
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds.trim()) * 1000));
    }
}
