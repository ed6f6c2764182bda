/*
 * Singleton store of the signed-in driver's profile in the "driverInfo" preferences file, read and
 * written with the key constants below through the inherited typed accessors. The car type is
 * memoized in memory: getCarType fills the cache from the file, while putString on the car type
 * key and clearAll drop it so the next read goes back to the file.
 */
package com.didi.sdk.foundation.passport.hundredfiftyiqgnle;

import android.content.Context;

public final class DriverInfoPrefs extends BasePrefs {

    public static final String driverNameKey = "driver_name";
    public static final String driverPhotoUrlKey = "driver_photo_url";
    public static final String companyKey = "company";
    public static final String licenseKey = "license";
    public static final String qrcodeUrlKey = "qrcode_url";
    public static final String driverBalanceKey = "driver_balance";
    public static final String carTypeKey = "car_type";

    public static final String driverCityNameKey = "driver_city_name";
    public static final String driverCityIdKey = "driver_city_id";

    public static final String coopModeKey = "coop_mode";
    /**
     * Created lazily by the first getInstance call and kept for the life of the process.
     */
    private static DriverInfoPrefs instance;
    public static final String driverBusinessIdKey = "driver_business_id";
    public static final String driverSerialIdKey = "driver_serialid";
    /**
     * roleNone and roleDriver are the role values stored under driverRoleKey.
     */
    public static final int roleNone = 0;
    public static final int roleDriver = 2;
    public static final String driverRoleKey = "driver_role";
    public static final String driverDoubleIdentityKey = "driver_double_identity";
    public static final String driverCurrentCityNameKey = "driver_current_city_name";
    public static final String nearestAccountKey = "nearest_account";
    public static final String localCityCountKey = "local_city_count";
    /**
     * Null means not yet loaded; once loaded it is never null, because the read default is "".
     */
    private String cachedCarType = null;

    private DriverInfoPrefs(Context context) {
        super(context);
    }

    /**
     * The context from the first call builds the instance; contexts passed to later calls are
     * ignored.
     */
    public static synchronized DriverInfoPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (DriverInfoPrefs.class) {
                if (instance == null) {
                    instance = new DriverInfoPrefs(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected String getPreferencesName() {
        return "driverInfo";
    }

    public String getCarType() {
        if (cachedCarType == null) {
            // A missing key caches "", which still counts as loaded, so the file is not read again
            // until the cache is dropped.
            cachedCarType = getString(carTypeKey, "");
        }
        return cachedCarType;
    }

    @Override
    public void putString(String key, String value) {
        if (carTypeKey.equals(key)) {
            // The cache is dropped before the write, so the next getCarType reads the new value,
            // which apply has already made visible in memory.
            cachedCarType = null;
        }
        super.putString(key, value);
    }

    public int getDriverRole() {
        // With no stored role the driver defaults to roleDriver (2), not roleNone (0).
        return getInt(driverRoleKey, roleDriver);
    }

    public void clearAll() {
        // Dropped here too, because clear also wipes the car type key in the file.
        cachedCarType = null;
        clear();
    }
}
