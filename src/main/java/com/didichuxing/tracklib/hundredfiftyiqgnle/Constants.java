/*
 * Groups shared string and integer constants for the tracking library: storage and preference key
 * names, remote config keys, retry limits, and several nested interfaces of small numeric codes.
 * The nested interfaces act as namespaces, so values are read as Constants.Config.ENABLE_LOG and
 * the like. Their fields are implicitly public static final. Several codes repeat the same number
 * across groups, so a value alone cannot tell which group it came from.
 */
package com.didichuxing.tracklib.hundredfiftyiqgnle;

public class Constants {

    public interface RetryLimits {
        int RETRY_COUNT = 10;
        int MIN_RETRY_COUNT = 3;
        /**
         * 5000 milliseconds is five seconds.
         */
        int TIMEOUT_MILLIS = 5000;
    }

    public interface Mmkv {
        String MMKV_NAME = "security_tracker_mmkv";
    }

    //-------------------------------------   Constants   -------------------------------------//

    public static final String ENCODING_UTF8 = "UTF-8";

    /**
     * Has a slash at both ends.
     */
    public static final String ROOT_DIR = "/security_tracker/";

    public static final String DEVICE_ID_FILE_NAME = "device_id.txt";

    public static final String DEVICE_ID_KEY = "device_id";

    public static final String PREF_DRIVER_NAME = "SP_DRIVER_NAME";

    public static final String PREF_DRIVER_INFO = "SP_DRIVER_INFO";

    public static final String PREF_EVENT_PHONE = "SP_EVENT_PHONE";

    public static final String PREF_CALL_RECORD = "SP_CALL_RECORD";

    public static final String PREF_EVENT_BACKGROUND = "SP_EVENT_BACKGROUND";

    public static final String KEY_DRIVER_COORDINATE = "SP_KEY_DRIVER_COORDINATE";
    public static final String KEY_DRIVER_COUNTRY = "SP_KEY_DRIVER_COUNTRY";

    public static final String KEY_WARN_DATA = "SP_KEY_WARN_DATA";

    public static final String KEY_WARN_DATA_VERSION = "SP_KEY_WARN_DATA_VERSION";

    /**
     * This sentinel is a string, so it must be compared with equals, not with an int -1.
     */
    public static final String INVALID_VALUE = "-1";

    public static final String SDK_VERSION = "CJ-1.0.0";

    public static final String KEY_LAST_WARN_CITY = "SP_KEY_LAST_WARN_WARNING_CITY";


    public static final String COLUMN_DEVICE_ID = "COLUMN_DEVICE_ID";


    /**
     * This is only a suffix, not a full authority, and it starts with a dot.
     */
    public static final String DEVICE_ID_AUTHORITY_SUFFIX = ".provider.securitytracker.deviceid";

    public interface ErrorCodes {
        /**
         * Written in hexadecimal.
         */
        int UNKNOWN_ERROR = 0x103;
    }

    //-------------------------------------   Storage Names   -------------------------------------//
    public interface StorageNames {
        String DATABASE_NAME = "security_tracker_database";
        String REQUESTS_NAME = "security_tracker_requests";
    }

    //-------------------------------------   Config Keys and Values   -------------------------------------//
    public interface Config {
        String OPEN_CONFIG_MAP_ANDROID = "tracks_open_config_map_android";
        String OPEN_EXEMPT_DISTRACTION = "tracks_open_exempt_distraction";

        String BIZ_CONFIG_ANDROID = "tracks_biz_config_android";
        String SENSOR_MODEL_CONFIG = "tracks_sensor_model_config";
        String CONFIG_LIMIT_MAP = "tracks_config_limit_map";

        String OMEGA_LIMIT_COMMON = "omega_limit_common";
        String OMEGA_LIMIT_HEART_BEAT = "omega_limit_heart_beat";

        String ENABLE_LOG = "enable_log";
        String ENABLE_NETWORK_CACHE = "enable_network_cache";

        /**
         * All four flags share the value 1, so a check against any one of them also matches the
         * others.
         */
        int SWITCH_ON = 1;
        int SWITCH_ENABLED = 1;
        int FLAG_ENABLED = 1;
        int FLAG_ACTIVE = 1;

        /**
         * The size values are powers of two from 2 to 1024. LIMIT_32 and BUFFER_32 share the same
         * value.
         */
        int LIMIT_2 = 2;
        int OPTION_4 = 4;
        int LIMIT_8 = 8;
        int LIMIT_16 = 16;
        int LIMIT_32 = 32;
        int BUFFER_32 = 32;
        int THRESHOLD_64 = 64;
        int BUFFER_128 = 128;
        int LIMIT_256 = 256;
        int BUFFER_512 = 512;
        int LIMIT_1024 = 1024;
    }

    /**
     * The tiers use -1 alongside 1 to 4, and zero is not among them.
     */
    public interface FatLossTiers {
        int MINUS_1 = -1;
        int ONE = 1;
        int TWO = 2;
        int THREE = 3;
        int FOUR = 4;
    }

    /**
     * The codes run from -2 to 4 with no gaps.
     */
    public interface StatusCodes {
        int ZERO = 0;
        int ONE = 1;
        int TWO = 2;
        int THREE = 3;
        int FOUR = 4;
        int MINUS_ONE = -1;
        int MINUS_TWO = -2;
    }

    public interface Ranking {
        int ONE = 1;
        int TWO = 2;
        int THREE = 3;
    }

    /**
     * The states run from 0 to 5 in steps of one.
     */
    public interface CallStates {
        int ZERO = 0;
        int ONE = 1;
        int TWO = 2;
        int THREE = 3;
        int FOUR = 4;
        int FIVE = 5;
    }

    public interface Counts {
        int ONE = 1;
        int TWO = 2;
    }

    public interface Modes {
        int ONE = 1;
        int TWO = 2;
    }

    /**
     * Levels 0 to 4 are contiguous, then the values skip to 9.
     */
    public interface Levels {
        int ZERO = 0;
        int ONE = 1;
        int TWO = 2;
        int THREE = 3;
        int FOUR = 4;
        int NINE = 9;
    }

    /**
     * The offsets are symmetric: each positive value has a negative counterpart of equal size
     * around ZERO.
     */
    public interface Offsets {
        int POS_LARGE = 200;
        int POS_SMALL = 100;
        int ZERO = 0;
        int NEG_SMALL = -100;
        int NEG_LARGE = -200;
    }
}
