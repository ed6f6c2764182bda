/*
 * Applies status bar styling to an Activity's window. Both public entry points do nothing for a
 * null activity or below API 19. The translucent path sets window flags so content draws under the
 * bar, while the light path colors the bar white without changing layout. Both paths end in
 * setStatusBarUiFlags, which chooses the icon color. getStatusBarHeight reads the system dimension
 * once and caches it in a static field.
 */
package com.sdk.address.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 设置 StatusBar 的 util, 若 api>=19 则使用透明状态栏
 */
public class StatusBarUtil {

    /**
     * Private, so the class is used only through its static methods.
     */
    private StatusBarUtil() {
    }

    public static void setTranslucentStatusBar(Activity activity) {
        setTranslucentStatusBar(activity, false);
    }

    /**
     * 应用透明状态栏并修改(上浮)布局
     */
    public static void setTranslucentStatusBar(Activity activity, boolean lightText) {
        if (activity == null)
            return;

        if (!isTranslucentSupported())
            return;

        applyTranslucentStatusBar(activity, lightText);

    }

    /**
     * 应用白色背景、黑色图标以及字体的状态栏, 不改变布局(上浮)
     */
    public static void setLightStatusBar(Activity activity) {
        if (activity == null)
            return;

        if (!isTranslucentSupported())
            return;

        Window window = activity.getWindow();
        if (window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(Color.WHITE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            }
            setStatusBarUiFlags(window.getDecorView(), false, false);
        }
    }

    private static void applyTranslucentStatusBar(Activity activity, boolean lightText) {
        Window window = activity.getWindow();
        if (window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // This replaces every existing system UI flag with these two, so
                // setStatusBarUiFlags must run afterwards to add the icon-color flag on top.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // On API 19 to 22, only the translucent flag is set, and the icon-color step that
                // follows does nothing below API 23.
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            setStatusBarUiFlags(window.getDecorView(), lightText, true);
        }
    }

    public static boolean isTranslucentSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * SDK 23 以后可行: lightText 为 false 时 status bar 中为黑色系图标字符, 为 true 时为白色系图标字符
     */
    private static void setStatusBarUiFlags(View decorView, boolean lightText, boolean usingTranslucentStatusBar) {
        if (decorView == null)
            return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int sysuivisibility = decorView.getSystemUiVisibility();
            if (usingTranslucentStatusBar) {
                sysuivisibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }

            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR makes the icons dark, so lightText true clears it
            // and false sets it. setLightStatusBar, for example, passes false and gets dark icons
            // on its white bar.
            decorView.setSystemUiVisibility(lightText
                    ? sysuivisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : sysuivisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * This field is public and writable, so a value assigned to it elsewhere is returned by
     * getStatusBarHeight without any lookup.
     */
    public static int statusBarHeight = 0;

    public static int getStatusBarHeight(Context context) {
        int sysStatusHeight = statusBarHeight;
        // A positive cached value is returned at once. Zero means the height has not been found
        // yet, so a missing resource leaves 0 and the lookup repeats on the next call, which needs
        // a non-null context.
        if (sysStatusHeight > 0) {
            return sysStatusHeight;
        }
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

}
