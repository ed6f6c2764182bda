package com.sdk.address.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Marker bitmaps for the map.
 */
public class BitmapUtil {

    /** A copy of the loaded bitmap in the map's pixel format, which the image cache can't recycle; null if it was. */
    public static Bitmap process(Context context, Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return null;
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }
}
