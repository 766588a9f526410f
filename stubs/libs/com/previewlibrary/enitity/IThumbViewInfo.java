// Stand-in for ZoomPreviewPicture (not served by any registry here): one image handed to the full-screen preview.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    /** Where the thumbnail sits on screen, or null. */
    Rect getBounds();

    /** Video address, or null for a still image. */
    String getVideoUrl();
}
