/*
 * Singleton over the "imconfig" preferences file that also holds the signed-in driver's phone and
 * id, with static in-memory copies of the phone and the numeric uid. setDriver writes both values
 * and resets those copies under the class lock. getDriverPhone, getDriverId and getUid refill them
 * lazily from the file. getUid relies on getDriverId, which returns the cached uid as text once it
 * is set and otherwise reads the stored id.
 */
package com.didi.sdk.foundation.passport.hundredfiftyiqgnle;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.Logger;
import com.didi.sdk.tools.utils.StringUtils;
import com.didi.unifylogin.api.LoginFacade;

/**
 * Application configuration information
 */
public final class ImConfigPrefs extends BasePrefs {
    public static final String cancelMapKey = "cancel_map";
    public final static String guideVersionKey = "guide_version";
    public final static String bottomBarFirstPopTipsKey = "bottom_bar_first_pop_tips";
    public final static String minSysKey = "min_sys";
    public final static String haveNewVersionKey = "have_new_version";
    private static volatile String cachedDriverPhone;
    private static ImConfigPrefs instance;
    private static volatile String cachedAccountId;
    private static volatile long cachedUid;

    private static volatile String cachedDriverName;

    private ImConfigPrefs(Context context) {
        super(context);
    }

    public static synchronized ImConfigPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (ImConfigPrefs.class) {
                if (instance == null) {
                    instance = new ImConfigPrefs(context);
                }

            }
        }
        return instance;
    }

    @Override
    protected String getPreferencesName() {
        return "imconfig";
    }

    /**
     * @return user phone number
     */
    public String getDriverPhone() {
        // A null or empty cache triggers a read, so a missing phone is read again on every call;
        // the check repeats inside the lock so that concurrent callers read only once.
        if (StringUtils.isEmpty((CharSequence) cachedDriverPhone)) {
            synchronized (ImConfigPrefs.class) {
                if (StringUtils.isEmpty((CharSequence) cachedDriverPhone)) {
                    cachedDriverPhone = getString("driver_phone", null);
                }
            }
        }
        return cachedDriverPhone;
    }

    /** Keeps the signed-in driver's phone and id; nulls forget them. */
    public void setDriver(String phone, String driverId) {
        synchronized (ImConfigPrefs.class) {
            // The caches are cleared before the writes so the next getters read the new values
            // instead of returning the old ones.
            cachedDriverPhone = null;
            cachedUid = 0;
            putString("driver_phone", phone);
            putString("new_driver_id", driverId);
        }
    }

    public String getLoginAccountId() {
        // Taken from the login library's state, not from this preferences file.
        return LoginFacade.getLoginInfo().getAccountId();
    }

    public long getUid() {
        try {
            if (cachedUid == 0) {
                // Example: a stored id "12345" caches 12345. A stored "abc" throws, the exception
                // is caught and logged, and the uid stays 0, so the parse is tried again on the
                // next call.
                cachedUid = Long.parseLong(getDriverId());
            }
        } catch (Exception e) {
            Logger.getInstance().info("ImConfigPrefs", "uid parse long has exception, current uid is: " + getDriverId() + "NumberFormatException, rturn 0");
        }
        if (cachedUid == 0) {
            Logger.getInstance().info("ImConfigPrefs", "IMLog   getdddrrrrt()  IMDLong=" + cachedUid);
        }
        return cachedUid;
    }

    public String getDriverId() {
        // A nonzero cached uid is returned as its decimal text without reading the file.
        String deviceId = String.valueOf(cachedUid);
        synchronized (ImConfigPrefs.class) {
            if (cachedUid == 0) {
                // Defaults to "0" when no id is stored, which getUid parses to 0.
                deviceId = getString("new_driver_id", "0");
                if (TextUtils.isEmpty(deviceId)) {
                    Logger.getInstance().info("ImConfigPrefs", "IMLog getdddid() IMDddc=" + deviceId);
                }
            }
        }
        return deviceId;
    }
}
