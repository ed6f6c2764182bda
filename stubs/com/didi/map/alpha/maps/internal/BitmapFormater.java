// Stand-in for the map engine's bitmap formatter: decodes a drawable resource into a marker bitmap.
package com.didi.map.alpha.maps.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class BitmapFormater {

    private final int type;
    private int resourceId;

    /** The kind of source; 1 is a resource id. */
    public BitmapFormater(int type) {
        this.type = type;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The resource drawn into a bitmap of its size, or null without a context or resource. */
    public Bitmap getBitmap(Context context) {
        if (type != 1 || context == null || resourceId == 0) return null;
        Drawable drawable = context.getDrawable(resourceId);
        if (drawable == null) return null;
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
