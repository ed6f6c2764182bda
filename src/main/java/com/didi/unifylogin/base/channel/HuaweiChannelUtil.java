/*
 * Looks up the install channel that the Huawei app market records for this app, and caches it.
 * getChannel uses the context stored by init, and a double-checked lock runs fetchChannel.
 * fetchChannel first requires a privacy listener that reports consent, then checks the device
 * brand, then queries the market's content provider. Null means the channel is not fetched yet and
 * is retried on the next call; an empty string means the fetch settled with no channel.
 */
package com.didi.unifylogin.base.channel;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.didi.unifylogin.base.api.LoginBaseApi;
import com.didi.unifylogin.base.log.Logger;
import com.didi.unifylogin.listener.ListenerManager;
import com.didi.unifylogin.listener.LoginListeners;
import com.didichuxing.security.safecollector.SecurityCollector;

import java.util.Locale;

/**
 * 描述：华为归因获取的方法。
 */
public class HuaweiChannelUtil {

    private static final String TAG = "HuaweiChannelUtil";
    
    /**
     * Null until a fetch settles; volatile so the unlocked first check in getCachedChannel sees a
     * value written under the lock.
     */
    private static volatile String cachedChannel;// 缓存的渠道号
    
    private static final String CHANNEL_URI = "content://com.huawei.appmarket.commondata/item/5";

    private static final int UNUSED_COLUMN_TWO = 2;
    /**
     * columns[4] 为华为查询渠道号的返回列
     */
    private static final int CHANNEL_COLUMN_INDEX = 4;

    private static final int CHANNEL_FLAG = 1;
    
    private static final String EMPTY = "";

    private static Context appContext;

    /**
     * Must run before getChannel, which uses the application context stored here.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     *
     * @return 包号 或 空字符串 或 null
     */
    public static String getChannel() {
        return getCachedChannel(appContext);
    }

    private static String getCachedChannel(Context context) {
        if (cachedChannel == null) {// 懒汉双重检测
            synchronized (HuaweiChannelUtil.class) {
                if (cachedChannel == null) {
                    cachedChannel = fetchChannel(context);
                }
            }
        }
        return cachedChannel;
    }

    /**
     * 获取渠道号，非华为设备或异常则返回空字符串
     * @return  渠道号，null或空字符串
     */
    private static String fetchChannel(Context context) {
        LoginListeners.PrivacyStateListener privacyListener = ListenerManager.getPrivacyStateListener();
        if (privacyListener == null) {
            log("取消获取归因信息（未设置隐私状态获取回调）");
            // Returning null leaves the cache null, so the fetch is tried again once privacy
            // consent is available.
            return null;
        }
        if (!privacyListener.isPrivacyAgreed()) {
            log("取消获取归因信息（未同意隐私协议）");
            return null;
        }
        if (!isHuawei()) {
            log("取消获取归因信息（非华为设备）");
            return EMPTY;
        }
        log("开始获取归因信息");
        // The app's package name goes in as the selection argument; the cursor is closed
        // automatically when the block ends.
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(CHANNEL_URI),
                null, null, new String[]{SecurityCollector.getPackageName(context)}, null)) {
            // A null cursor leaves the cache untouched, so null is returned and the next call
            // queries again.
            if (cursor != null) {
                cursor.moveToFirst();
                // More than 4 columns guarantees that index 4 exists.
                if (cursor.getColumnCount() > 4) {
                    cachedChannel = cursor.getString(CHANNEL_COLUMN_INDEX);
                    log("归因信息：" + cachedChannel);
                    if (cachedChannel == null) {// cursor.getString(4) 可能返回null，那么逻辑上和EMPTY等同。
                        cachedChannel = EMPTY;
                    }
                } else {
                    // 较低版本的应用市场不支持
                    log("取消获取归因信息（当前应用市场版本太低，不支持）");
                    cachedChannel = EMPTY;
                }
            }
        } catch (Exception ex) {
            log("取消获取归因信息（获取异常：" + ex.getLocalizedMessage() + "）");
            cachedChannel = EMPTY;
        }
        return cachedChannel;
    }

    private static void log(String msg) {
        Logger logger = LoginBaseApi.getLogger();
        if (logger != null) logger.info("[华为分包渠道]：" + msg);
    }

    /**
     * 判断是否为华为设备，
     * @return true为华为设备，反之则否
     */
    private static boolean isHuawei() {
        String brand = android.os.Build.BRAND;
        log("BRAND: " + brand);
        // Case-insensitive substring test, so a brand like "HUAWEI" matches; MANUFACTURER is
        // checked only when BRAND does not match.
        if (brand != null && brand.toLowerCase(Locale.getDefault()).contains("huawei")) {
            return true;
        }

        String manufacturer = android.os.Build.MANUFACTURER;
        log("MANUFACTURER: " + manufacturer);
        if (manufacturer != null && manufacturer.toLowerCase(Locale.getDefault()).contains("huawei")) {
            return true;
        }
        return false;
    }




}
