/*
 * Holds one mutable Android Drawable reference that is set at construction and can be replaced
 * through the setter; no null check or copy is made, so callers share the same Drawable instance.
 */
package com.didi.nav.sdk.common.data;

import android.graphics.drawable.Drawable;

public class NavEndData {

    private Drawable drawable;

    public NavEndData(Drawable drawable){
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public String toString() {
        return "NavEndData{" +
                "drawable=" + drawable +
                '}';
    }
}
