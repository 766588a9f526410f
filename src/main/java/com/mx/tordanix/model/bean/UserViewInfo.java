/*
 * Adapts a single image URL to the preview library's IThumbViewInfo contract so the URL can be
 * handed to its thumbnail viewer. Parcelling writes and restores the url only. There is no video
 * URL and no bounds, since both getters always return null.
 */
package com.mx.tordanix.model.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class UserViewInfo implements IThumbViewInfo {

    private String url;

    public UserViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Always null, so no entry built from this class carries a video.
     */
    @Nullable
    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public Rect getBounds() {
        return null;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only url, and the Parcel constructor below reads it back in the same order. Any field
     * added later must be written and read in matching order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    protected UserViewInfo(Parcel in) {
        this.url = in.readString();

    }

    public static final Parcelable.Creator<UserViewInfo> CREATOR = new Parcelable.Creator<UserViewInfo>() {
        @Override
        public UserViewInfo createFromParcel(Parcel source) {
            return new UserViewInfo(source);
        }

        @Override
        public UserViewInfo[] newArray(int size) {
            return new UserViewInfo[size];
        }
    };
}
