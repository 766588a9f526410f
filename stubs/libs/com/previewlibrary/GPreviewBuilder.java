// Stand-in for ZoomPreviewPicture (not served by any registry here): collects the images and the start index and opens GPreviewActivity.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {

    public enum IndicatorType {
        Number
    }

    private final Activity activity;
    private final ArrayList<String> urls = new ArrayList<>();
    private int currentIndex;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> data) {
        urls.clear();
        for (T info : data) {
            urls.add(info.getUrl());
        }
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        return this;
    }

    /** The preview always pages one image per swipe. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        return this;
    }

    /** The preview has no drag-to-dismiss; back closes it. */
    public GPreviewBuilder setDrag(boolean drag) {
        return this;
    }

    /** The preview always shows the "n/total" number indicator. */
    public GPreviewBuilder setType(IndicatorType type) {
        return this;
    }

    public void start() {
        Intent intent = new Intent(activity, GPreviewActivity.class);
        intent.putStringArrayListExtra(GPreviewActivity.EXTRA_URLS, urls);
        intent.putExtra(GPreviewActivity.EXTRA_INDEX, currentIndex);
        activity.startActivity(intent);
    }
}
