/*
 * Converts dp to whole pixels by scaling with the display density and adding 0.5 before
 * truncating; dp is another name for dp2px.
 */
package com.sdk.address.util;

import android.content.Context;

/**
 * dp to pixels on the context's screen.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28, and -10 dp gives -27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }
}
