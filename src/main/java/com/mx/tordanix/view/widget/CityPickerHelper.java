/*
 * Reads the region tree once from the JSON asset into a static cache. show walks province, city
 * and district ids down that tree to their names, and showPickerView builds three linked wheels in
 * a dialog. Each wheel's value is an index into its current child list, and moving a higher wheel
 * refills the lower ones from their first entries.
 */
package com.mx.tordanix.view.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mx.tordanix.app.App;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区：数据在 assets/region.json（省 → 市 → 区，各带数字 id）。
 */
public class CityPickerHelper {

    public interface onclicks {
        void onselectName(String province, String city, String district);

        void onselectId(int province, int city, int district);
    }

    /**
     * Gson fills these fields from the JSON keys id, name and children; a region with no children
     * key leaves children null.
     */
    private static class Region {
        int id;
        String name;
        List<Region> children;
    }

    /**
     * Static cache, loaded on the first call to regions() and reused afterwards.
     */
    private static List<Region> regions;

    private static List<Region> regions() {
        if (regions == null) {
            // The reader is closed by try-with-resources; a missing or unreadable asset becomes an
            // IllegalStateException for the caller of show or showPickerView.
            try (Reader reader = new InputStreamReader(App.getAppContext().getAssets().open("region.json"), "UTF-8")) {
                regions = new Gson().fromJson(reader, new TypeToken<List<Region>>() {
                }.getType());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return regions;
    }

    /**
     * 省、市、区 id 对应的名称；找不到的一级及其后各级不返回
     */
    public static List<String> show(int province, int city, int district) {
        List<String> names = new ArrayList<>();
        List<Region> level = regions();
        // Each id is looked up in the level chosen by the previous one; e.g. valid province and
        // city ids with an unknown district id return two names, and an unknown province returns
        // an empty list.
        for (int id : new int[]{province, city, district}) {
            Region found = null;
            for (Region region : level) {
                // The scan does not stop at a match, so if ids repeat within a level the last one
                // wins.
                if (region.id == id) {
                    found = region;
                }
            }
            if (found == null) {
                break;
            }
            names.add(found.name);
            level = found.children;
        }
        return names;
    }

    /**
     * 三列选择省市区，确定后先回调 id 再回调名称
     */
    public static void showPickerView(Activity activity, final onclicks onclicks) {
        final List<Region> provinces = regions();
        final NumberPicker provincePicker = new NumberPicker(activity);
        final NumberPicker cityPicker = new NumberPicker(activity);
        final NumberPicker districtPicker = new NumberPicker(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.addView(provincePicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(cityPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(districtPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        // Index 0 is read at every level, so the data must give each province and city at least
        // one child.
        fill(provincePicker, provinces);
        fill(cityPicker, provinces.get(0).children);
        fill(districtPicker, provinces.get(0).children.get(0).children);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Choosing another province refills both lower wheels and resets them to the first
                // city and its first district.
                List<Region> cities = provinces.get(newVal).children;
                fill(cityPicker, cities);
                fill(districtPicker, cities.get(0).children);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The district list is chosen from the province wheel's current index plus the new
                // city index.
                fill(districtPicker, provinces.get(provincePicker.getValue()).children.get(newVal).children);
            }
        });

        new AlertDialog.Builder(activity)
                .setTitle("选择地区")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Region province = provinces.get(provincePicker.getValue());
                        Region city = province.children.get(cityPicker.getValue());
                        Region district = city.children.get(districtPicker.getValue());
                        onclicks.onselectId(province.id, city.id, district.id);
                        onclicks.onselectName(province.name, city.name, district.name);
                    }
                })
                .show();
    }

    private static void fill(NumberPicker picker, List<Region> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).name;
        }
        // Clearing the old names before changing the range keeps the picker from checking or
        // reading the previous array, which may be shorter than the new range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
    }
}
