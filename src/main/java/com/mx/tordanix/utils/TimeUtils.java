/*
 * Formats the current time with a caller-given SimpleDateFormat pattern in the default locale.
 */
package com.mx.tordanix.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    /**
     * 当前时间按 format 格式化，如 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getStrTime(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }
}
