/*
 * Builds a single-choice dialog in two calls: initJsonData stores a title and an option array in
 * static fields, and showPickerView builds the AlertDialog from them, so initJsonData must run
 * first. The tapped text and its 1-based position return to the caller through MyCallBack as a
 * ResultBean.
 */
package com.mx.tordanix.view.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 其他信息的单选：initJsonData 按类型准备选项（1 学历，2 是否退役军人，3 社保，4 医保，5 商业保险），
 * showPickerView 弹出选择。选项 id 与 QIta_Activity 显示已保存值时的编号一致。
 */
public class WodeChooseFeedbackType {

    public interface MyCallBack {
        void callBack(ResultBean bean);
    }

    public static class ResultBean {
        private final String feedbackType;
        private final int id;

        /**
         * For type 1, tapping 本科 gives id 2.
         */
        public ResultBean(String feedbackType, int id) {
            this.feedbackType = feedbackType;
            this.id = id;
        }

        public String getFeedbackType() {
            return feedbackType;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * These fields are static and shared by every caller, so the latest initJsonData call decides
     * what the next showPickerView shows.
     */
    private static String title;
    private static String[] items;

    /**
     * Types other than 1 to 4, such as 0 or 9, take the default branch; context is never read.
     */
    public static void initJsonData(Context context, int type) {
        switch (type) {
            case 1:
                title = "学历";
                items = new String[]{"硕士及以上", "本科", "专科", "中专/职高/高中", "其他"};
                break;
            case 2:
                title = "是否退役军人";
                items = new String[]{"是", "否"};
                break;
            case 3:
                title = "社保";
                items = new String[]{"有", "没有"};
                break;
            case 4:
                title = "医保";
                items = new String[]{"有", "没有"};
                break;
            default:
                title = "商业保险";
                items = new String[]{"有", "没有"};
                break;
        }
    }

    public static void showPickerView(Context context, final MyCallBack callBack) {
        // The local copy keeps the click handler indexing the array the dialog shows, even if
        // initJsonData runs again while the dialog is open.
        final String[] options = items;
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // id 从 1 开始，0 表示未选择
                        callBack.callBack(new ResultBean(options[which], which + 1));
                    }
                })
                .show();
    }
}
