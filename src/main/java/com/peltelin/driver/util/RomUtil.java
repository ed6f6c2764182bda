/*
 * Detects which ROM family the device runs by reading system properties through the getprop shell
 * command, and runs the overlay-permission request flow. checkRom does the detection once and
 * stores the result in romType and romVersion; the isX helpers and the getters all read through
 * it. requestOverlayPermission shows a confirmation dialog; on confirm it opens the system overlay
 * settings screen for a result and parks the caller's callback in a static field, which
 * onActivityResult fires once and then clears. If the dialog reports failure, a
 * notification-settings prompt may follow, capped by a counter kept in preferences.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.passport.hundredfiftyiqgnle.DriverInfoPrefs;
import com.didi.sdk.foundation.passport.hundredfiftyiqgnle.ImConfigPrefs;
import com.peltelin.driver.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * 权限申请类
 *
 */
public final class RomUtil {
    /**
     * Values compared against romType. checkRom assigns some of these directly; on any other
     * device romType is the upper-cased Build.MANUFACTURER, so a constant like ROM_SAMSUNG matches
     * only through that string.
     */
    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_VIVO = "VIVO";
    public static final String ROM_QIKU = "QIKU";
    public static final String ROM_FLYME = "FLYME";
    public static final String ROM_SMARTISAN = "SMARTISAN";
    public static final String ROM_SAMSUNG = "SAMSUNG";
    public static final String ROM_LENOVO = "LENOVO";

    private static final int BUFFER_SIZE = 1024;
    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult to
     * recognise the overlay settings screen returning.
     */
    public static final int REQUEST_CODE_OVERLAY = 0x110;
    /**
     * Detection cache filled by the first checkRom call and never reset, so the first result holds
     * for the life of the process.
     */
    private static String romVersion;
    private static String romType;

    /**
     * Property names passed to getprop; the value read decides which ROM family is reported.
     */
    private static final String PROP_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String PROP_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String PROP_MIUI_REAL_BLUR = "ro.miui.has_real_blur";
    private static final String PROP_MIUI_HANDY_MODE = "ro.miui.has_handy_mode_sf";

    private static final String PROP_EMUI_VERSION = "ro.build.version.emui";
    private static final String PROP_HW_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";

    private static final String PROP_OPPO_ROM_VERSION = "ro.build.version.opporom";

    private static final String PROP_VIVO_OS_VERSION = "ro.vivo.os.version";
    private static final String PROP_VIVO_ROM_VERSION = "ro.vivo.rom.version";
    private static final String PROP_VIVO_OS_NAME = "ro.vivo.os.name";
    private static final String PROP_VIVO_OS_VERSION_ALT = "ro.vivo.os.version";

    private static final String PROP_FLYME_PUBLISHED = "ro.flyme.published";
    private static final String PROP_MEIZU_SETUPWIZARD_FLYME = "ro.meizu.setupwizard.flyme";
    private static final String PROP_FLYME_ICON = "persist.sys.use.flyme.icon";
    private static final String PROP_BUILD_DISPLAY_ID = "ro.build.display.id";
    private static final String PROP_GN_VERSION = "ro.gn.sv.version";
    private static final String PROP_MEIZU_SETUPWIZARD_FLYME_ALT = "ro.meizu.setupwizard.flyme";
    private static final String PROP_FLYME_PUBLISHED_ALT = "ro.flyme.published";

    private static final String PROP_SMARTISAN_VERSION = "ro.smartisan.version";

    private static final String PROP_LENOVO_VERSION = "ro.lenovo.lvp.version";
    private static final String TAG = "RomUtil";
    private static final String PREF_REQUEST_PERMISSION_COUNT = "requestPermissionCount";
    /**
     * Upper limit on how many times the notification prompt is shown, counted across launches
     * through the preference store.
     */
    private static final int MAX_REQUEST_PERMISSION_COUNT = 3;

    /**
     * Holds at most one pending callback; a second confirmed request before the settings screen
     * returns replaces the first.
     */
    public static OverlayCallback overlayCallback;

    /**
     * Created lazily on the first notification prompt and then reused.
     */
    private static PrefsHelper.Store prefs;
    private static final String NOTIFICATION_PREFS_NAME = "notification_dialog";

    private RomUtil() {
    }

    public static boolean isEmui() {
        return checkRom(ROM_EMUI);
    }

    public static boolean isMiui() {
        return checkRom(ROM_MIUI);
    }

    public static boolean isVivo() {
        return checkRom(ROM_VIVO);
    }

    public static boolean isOppo() {
        return checkRom(ROM_OPPO);
    }

    public static boolean isFlyme() {
        return checkRom(ROM_FLYME);
    }

    public static boolean isQiku() {
        // Also accepts "360", which romType can only hold when the upper-cased manufacturer name
        // is exactly that.
        return checkRom(ROM_QIKU) || checkRom("360");
    }

    public static boolean isSmartisan() {
        return checkRom(ROM_SMARTISAN);
    }

    public static String getRomType() {
        // checkRom is called only for its side effect of filling the cache; its boolean result is
        // discarded.
        if (romType == null) {
            checkRom("");
        }
        return romType;
    }

    public static String getRomVersion() {
        if (romVersion == null) {
            checkRom("");
        }
        return romVersion;
    }

    /**
     * Probes properties in a fixed order and the first non-empty value wins, e.g. if the first
     * property returns "V12", romType becomes ROM_MIUI, romVersion "V12", and checkRom(ROM_EMUI)
     * then returns false. A null result from a failed read counts as empty and falls through to
     * the next probe.
     */
    public static boolean checkRom(String targetRom) {
        // Cached path: after the first call no process is spawned.
        if (romType != null) {
            return romType.equals(targetRom);
        }
        romVersion = readSystemProperty(PROP_MIUI_VERSION_NAME);
        if (!TextUtils.isEmpty(romVersion)) {
            romType = ROM_MIUI;
        } else {
            romVersion = readSystemProperty(PROP_EMUI_VERSION);
            if (!TextUtils.isEmpty(romVersion)) {
                romType = ROM_EMUI;
            } else {
                romVersion = readSystemProperty(PROP_OPPO_ROM_VERSION);
                if (!TextUtils.isEmpty(romVersion)) {
                    romType = ROM_OPPO;
                } else {
                    romVersion = readSystemProperty(PROP_VIVO_OS_VERSION);
                    if (!TextUtils.isEmpty(romVersion)) {
                        romType = ROM_VIVO;
                    } else {
                        romVersion = readSystemProperty(PROP_SMARTISAN_VERSION);
                        if (!TextUtils.isEmpty(romVersion)) {
                            romType = ROM_SMARTISAN;
                        } else {
                            // No vendor property found, so the build display string is checked
                            // case-insensitively for the FLYME marker.
                            romVersion = Build.DISPLAY;
                            if (romVersion.toUpperCase().contains(ROM_FLYME)) {
                                romType = ROM_FLYME;
                            } else {
                                // Last resort: the version is unknown and the type falls back to
                                // the manufacturer name.
                                romVersion = Build.UNKNOWN;
                                romType = Build.MANUFACTURER.toUpperCase();
                            }
                        }
                    }
                }
            }
        }
        return romType.equals(targetRom);
    }

    /**
     * 获取系统属性
     */
    public static String readSystemProperty(String propName) {
        // Returns the first line getprop prints, null if the stream ends before any line, or null
        // after logging when starting or reading the process throws IOException.
        BufferedReader input = null;
        try {
            // Only the first output line is needed, so the process is destroyed right after
            // reading it.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            String line = input.readLine();
            input.close();
            p.destroy();
            return line;
        } catch (IOException ex) {
            Log.e(TAG, "Unable to read prop " + propName, ex);
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Below API 23 overlay permission is granted at install time, so there is nothing to check and
     * the result is true.
     */
    public static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    /**
     * Does nothing below API M: no dialog is shown and the callback is neither stored nor called.
     * The context must be an Activity, because the confirm path casts it to call
     * startActivityForResult.
     */
    public static void requestOverlayPermission(final Context context, String content, final boolean showNotificationPrompt, final OverlayCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String content1 = content;
            long driverId = ImConfigPrefs.getInstance(context).getUid();
            // The two parameter maps tag the click event with operation 1 for the settings button
            // and 2 for cancel, both carrying the driver uid.
            HashMap<String, Object> params = new HashMap<>();
            params.put("operation", 1);
            params.put("driver_id", driverId);
            HashMap<String, Object> params2 = new HashMap<>();
            params2.put("operation", 2);
            params2.put("driver_id", driverId);

            com.didi.sdk.business.api.DialogServiceProvider.DialogInfo dialogInfo =
                    new com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.Builder()
                    .setTitle(content1)
                    .setType(1).setTrackEvent(new com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.TrackEvent("gulf_d_x_xuanfuchuangshouquan_tanchuang_sw"))
                    .addButton(new com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setId(1)
                            .setText(context.getString(R.string.hh_main_go_to_settings_page))
                            .setDismiss(true).setTrackEvent(new com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.TrackEvent("gulf_d_x_xuanfuchuangshouquan_tanchuang_ck").setParams(params)).build())
                    .addButton(new com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setId(2).setText(context.getString(R.string.cancel_txt)).setTrackEvent(new com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.TrackEvent("gulf_d_x_xuanfuchuangshouquan_tanchuang_ck").setParams(params2)).build())
                    .build();

            // onSuccess is treated as the user confirming: it opens the settings screen and only
            // then stores the callback for onActivityResult.
            com.didi.sdk.business.api.DialogService.getInstance().show(context, dialogInfo, new com.didi.sdk.business.api.DialogServiceProvider.Callback<BaseNetResponse>() {
                @Override
                public void onSuccess(String s, BaseNetResponse baseNetResponse, String s1) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    // The package: URI makes the settings screen open directly on this app's
                    // overlay entry.
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    ((Activity) context).startActivityForResult(intent, REQUEST_CODE_OVERLAY);
                    overlayCallback = callback;
                }

                @Override
                public void onFail(String s, BaseNetResponse baseNetResponse, String s1) {
                    // On failure the notification prompt is attempted only when the caller asked
                    // for it.
                    if (showNotificationPrompt) {
                        handleNotificationPrompt(context);
                    }
                }
            });
        }
    }

    // 弹窗提示用户打开通知设置，最多提示 3 次
    private static void handleNotificationPrompt(final Context context) {
        // Shows a prompt only when notifications are off and ClickUtils.isFastClick returns false.
        // With the stored count at 0, 1 and 2 the dialog appears and the count becomes 1, 2 and 3;
        // at 3 it is never shown again. The count is raised before the dialog shows, so it counts
        // displays, not user choices.
        if (!ClickUtils.areNotificationsEnabled(context)) {
            if (!ClickUtils.isFastClick()) {
                // Created lazily here, so the store is only opened once a prompt is actually
                // possible.
                if (prefs == null) {
                    prefs = PrefsHelper.Store.getInstance(NOTIFICATION_PREFS_NAME);
                }
                int times = prefs.getInt(PREF_REQUEST_PERMISSION_COUNT, 0);
                int newTimes = times + 1;
                if (times < MAX_REQUEST_PERMISSION_COUNT) {
                    prefs.putInt(PREF_REQUEST_PERMISSION_COUNT, newTimes);
                    Log.e("xiaoming","-- xiaoming, handleNotificationAndTtsForQ: 222");
                    com.didi.sdk.business.api.DialogServiceProvider.DialogInfo dialogInfo = new com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.Builder()
                            .setTitle(context.getString(R.string.hh_main_main_dialog_title, DriverInfoPrefs.getInstance(context).getString(DriverInfoPrefs.driverNameKey, "")))
                            .setContent(context.getString(R.string.hh_main_main_dialog_content))
                            .addButton(new com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
                                    .DialogButtonInfo.Builder()
                                    .setText(context.getString(R.string.hh_main_main_dialog_open))
                                    .setSubText(context.getString(R.string.hh_main_main_dialog_open))
                                    .setId(1).setDismiss(true)
                                    .build())
                            .addButton(new com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
                                    .DialogButtonInfo.Builder()
                                    .setText(context.getString(R.string.hh_main_main_dialog_next_time))
                                    .setSubText(context.getString(R.string.hh_main_main_dialog_next_time))
                                    .setId(2).setDismiss(true)
                                    .build())
                            .build();

                    com.didi.sdk.business.api.DialogService.getInstance().show(context, dialogInfo, new com.didi.sdk.business.api.DialogServiceProvider.ClickListener() {
                        @Override
                        public void onClick(int i, int i1, String s) {
                            // The button is recognised by comparing its text with the open label
                            // rather than by id; any other button just dismisses.
                            if (context.getString(R.string.hh_main_main_dialog_open).equals(s)){
                                // 申请 使用通知权限
                                Intent intent = new Intent();
                                // Opens this app's page in the system notification settings.
                                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getApplicationContext().getPackageName());
                                context.startActivity(intent);
                            }
                        }
                    });

                }
            }
        }
    }

    /**
     * Parses the text after the first underscore of the EMUI version property, e.g. "X_9.1" gives
     * 9.1. With no underscore, indexOf returns -1, so the whole string is parsed. A null or
     * non-numeric value throws, is caught, and the 4.0 default is returned.
     */
    private static double getEmuiVersion() {
        double emuiVersion = 4.0;
        try {
            // 给一个默认的版本
            String version = readSystemPropertyOrNull(PROP_EMUI_VERSION);
            emuiVersion = Double.parseDouble(version.substring(version.indexOf("_") + 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return emuiVersion;
    }

    /**
     * Same getprop read as readSystemProperty, but an IOException returns null without logging.
     */
    private static String readSystemPropertyOrNull(String propName) {
        java.lang.Process p = null;
        BufferedReader input = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), BUFFER_SIZE);
            String line = input.readLine();
            input.close();
            p.destroy();
            return line;
        } catch (IOException ee) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Must be forwarded from the hosting Activity's onActivityResult for the callback to fire.
     * resultCode and data are not examined, so the callback only signals that the settings screen
     * returned; whether permission was granted has to be checked with canDrawOverlays.
     */
    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_OVERLAY && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (overlayCallback != null) {
                overlayCallback.onResult();
                // Cleared after one call so that a later result with the same request code cannot
                // fire it again.
                overlayCallback = null;
            }
        }
    }


    /**
     * Notified once when the overlay settings screen started by requestOverlayPermission returns.
     */
    public interface OverlayCallback {
        void onResult();
    }
}
