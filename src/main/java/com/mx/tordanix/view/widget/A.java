package com.mx.tordanix.view.widget;

import android.app.Activity;

import java.util.List;

/**
 * 同 {@link CityPickerHelper}
 */
public class A {

    public interface onclicks extends CityPickerHelper.onclicks {
    }

    public static List<String> show(int province, int city, int district) {
        return CityPickerHelper.show(province, city, district);
    }

    public static void showPickerView(Activity activity, onclicks onclicks) {
        CityPickerHelper.showPickerView(activity, onclicks);
    }
}
