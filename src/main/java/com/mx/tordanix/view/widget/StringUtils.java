/*
 * Converts any object to its toString text, mapping null to an empty string.
 */
package com.mx.tordanix.view.widget;

public class StringUtils {
    public static String object2String(Object object) {
        return object == null ? "" : object.toString();
    }
}
