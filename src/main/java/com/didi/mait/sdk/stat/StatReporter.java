/*
 * Sends SDK lifecycle and module events to a stat server as fire-and-forget JSON posts. Each
 * public report method fills an inner map of app, version, module and status fields and turns it
 * into a JSON string with toJson. It stores that string under "attrs" in an outer map from
 * baseParams, which names the event and the client. send then serialises the outer map again and
 * posts it asynchronously through one shared OkHttpClient, so attrs arrives as an escaped JSON
 * string inside the body. modulesToString flattens a config's module list for the events that
 * carry one.
 */
package com.didi.mait.sdk.stat;

import android.text.TextUtils;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.sdk.business.api.RequestEnvService;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class StatReporter {

    /**
     * Prefix of every event name; for example, EVENT_LOAD becomes "tech_mait_sdk_load". The event
     * name travels in the outer "e" field.
     */
    private static final String SDK_EVENT_ROOT = "tech_mait_sdk";
    /**
     * Returned by statEndpoint and sent as the referer header of every post.
     */
    public static final String STAT_HOST = "https://stat-host.example";
    /**
     * Path without a scheme, handed to RequestEnvService to build the post URL.
     */
    private static final String STAT_ENDPOINT = "stat-host.example/golden/stat";
    private static final String EVENT_INIT = SDK_EVENT_ROOT + "_init";
    private static final String EVENT_LOCAL_INSTALL = SDK_EVENT_ROOT + "_local_install";
    private static final String EVENT_REMOTE_INSTALL = SDK_EVENT_ROOT + "_remote_install";
    private static final String EVENT_CURRENT_CONFIG = SDK_EVENT_ROOT + "_cur_config";
    private static final String EVENT_REMOTE_DOWNLOAD = SDK_EVENT_ROOT + "_remote_download";
    private static final String EVENT_LOAD = SDK_EVENT_ROOT + "_load";
    private static final String EVENT_MODULE_INSTALL = SDK_EVENT_ROOT + "_module_install";
    private static final String EVENT_MODULE_DOWNLOAD = SDK_EVENT_ROOT + "_module_download";
    private static final String EVENT_MODULE_CANCEL_INSTALL = SDK_EVENT_ROOT + "_module_cancel_install";

    /**
     * pn, ua, ot, e, attrs and url are keys of the outer body; the other keys name fields of the
     * inner attrs JSON.
     */
    private static final String KEY_PACKAGE_NAME = "pn";
    private static final String KEY_STATUS = "status";
    private static final String KEY_NATIVE_VERSION = "native_version";
    private static final String KEY_STATIC_VERSION = "static_version";
    private static final String KEY_MODULE_ID = "module_id";
    private static final String KEY_MODULE_VERSION = "module_version";
    private static final String KEY_UA = "ua";
    private static final String KEY_OS_TYPE = "ot";
    private static final String KEY_EXTRA = "e";
    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_MODULES = "modules";
    private static final String KEY_ATTRS = "attrs";
    private static final String KEY_URL = "url";

    /**
     * Status values for events with a yes/no outcome: 0 for success or for a config or module that
     * is present, -1 otherwise.
     */
    private final static int SUCCESS_CODE = 0;
    private final static int STATUS_FAILED = -1;



    /**
     * Returns an empty string when Gson throws. The report then goes out with empty attrs, or with
     * an empty body if serialising the outer map fails.
     */
    private static String toJson(Object args) {
        String ret = "";
        try {
            ret = new Gson().toJson(args);
        } catch (Exception e) {
            // ignore
        }
        return ret;
    }

    /**
     * hostType does not change the result; the referer is always STAT_HOST.
     */
    private static Map<String, String> buildHeaders(int hostType) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("referer",statEndpoint(hostType));
        return headers;
    }

    /**
     * Fields shared by every event: the tracker name, the Mait user agent, the fixed OS type
     * "android" and the event name under "e".
     */
    private static Map<String, Object> baseParams(String event, int hostType) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_PACKAGE_NAME, trackerName(hostType));
        params.put(KEY_UA, Mait.userAgent);
        params.put(KEY_OS_TYPE, "android");
        params.put(KEY_EXTRA, event);
        return params;
    }

    /**
     * Builds "id:version" pairs joined by commas. For example, modules (3, "1.0") and (7, "2.1")
     * give "3:1.0,7:2.1". A null config, a null list or an empty list gives an empty string.
     */
    public static String modulesToString(BundleConfig config) {
        String ret = "";
        if (config != null && config.modules != null) {
            for (BundleConfig.Module module : config.modules) {
                ret += module.id + ":" + module.version + ",";
            }
        }
        // remove comma at end
        if (!TextUtils.isEmpty(ret)) {
            // Drops the comma added after the last pair. This step is skipped when nothing was
            // appended, so substring never runs on an empty string.
            ret = ret.substring(0, ret.length() - 1);
        }
        return ret;
    }

    /**
     * The smallest event: only the app id and native version go into attrs.
     */
    public static void reportInit(String appId, String nativeVersion,
                                  int errorCode, int hostType) {
        final String event = EVENT_INIT;
        Map<String, Object> innerData = new HashMap<>();
        innerData.put(KEY_APP_ID, appId);
        innerData.put(KEY_NATIVE_VERSION, nativeVersion);
        String innerJson = toJson(innerData);

        Map<String, Object> params = baseParams(event, hostType);
        params.put(KEY_ATTRS, innerJson);
        send(params, hostType);
    }

    /**
     * Statuses -100 and -101 are not sent, and every other installStatus is sent as given. The
     * static version comes from cachedConfig when present, else from staticConfig, else it is
     * empty.
     */
    public static void reportLocalInstall(String appId, String nativeVersion,
                                          BundleConfig staticConfig, BundleConfig cachedConfig, int installStatus,
                                          int errorCode, int hostType) {
        // statuses -100 and -101 are not reported
        if (installStatus == -100 ||
                installStatus == -101) {
            return;
        }

        final String event = EVENT_LOCAL_INSTALL;
        String configVersion = "";
        // For example, cached version "5" and static version "4" report "5"; with no cache the
        // report says "4"; with neither config the field is empty.
        BundleConfig config = cachedConfig != null ? cachedConfig : staticConfig;
        if (config != null) {
            configVersion = config.version;
        }
        Map<String, Object> innerData = new HashMap<>();
        innerData.put(KEY_APP_ID, appId);
        innerData.put(KEY_NATIVE_VERSION, nativeVersion);
        innerData.put(KEY_STATIC_VERSION, configVersion);
        innerData.put(KEY_STATUS, installStatus);
        String innerJson = toJson(innerData);

        Map<String, Object> params = baseParams(event, hostType);
        params.put(KEY_ATTRS, innerJson);
        send(params, hostType);
    }

    /**
     * Works like reportLocalInstall but also lists the chosen config's modules through
     * modulesToString; only status -121 is skipped.
     */
    public static void reportRemoteInstall(String appId, String nativeVersion,
                                           BundleConfig staticConfig, BundleConfig cachedConfig, int installStatus,
                                           int errorCode, int hostType) {

        // status -121 is not reported
        if (installStatus == -121) {
            return;
        }

        final String event = EVENT_REMOTE_INSTALL;
        String configVersion = "";
        BundleConfig config = cachedConfig != null ? cachedConfig : staticConfig;
        if (config != null) {
            configVersion = config.version;
        }
        Map<String, Object> innerData = new HashMap<>();
        innerData.put(KEY_APP_ID, appId);
        innerData.put(KEY_NATIVE_VERSION, nativeVersion);
        innerData.put(KEY_STATIC_VERSION, configVersion);
        innerData.put(KEY_MODULES, modulesToString(config));
        innerData.put(KEY_STATUS, installStatus);
        String innerJson = toJson(innerData);

        Map<String, Object> params = baseParams(event, hostType);
        params.put(KEY_ATTRS, innerJson);
        send(params, hostType);
    }

    /**
     * Reports only which config version is current; a null config sends an empty static_version.
     */
    public static void reportCurrentConfig(String appId, String nativeVersion,
                                           BundleConfig config, int errorCode, int hostType) {
        final String event = EVENT_CURRENT_CONFIG;
        Map<String, Object> innerData = new HashMap<>();
        innerData.put(KEY_APP_ID, appId);
        innerData.put(KEY_NATIVE_VERSION, nativeVersion);
        innerData.put(KEY_STATIC_VERSION, config != null ? config.version : "");
        String innerJson = toJson(innerData);


        Map<String, Object> params = baseParams(event, hostType);
        params.put(KEY_ATTRS, innerJson);
        send(params, hostType);
    }

    /**
     * Status depends on whether a config is present: a non-null config gives 0, and null gives -1
     * with an empty version and module list.
     */
    public static void reportRemoteDownload(String appId, String nativeVersion,
                                            BundleConfig config, int errorCode, int hostType) {
        final String event = EVENT_REMOTE_DOWNLOAD;
        Map<String, Object> innerData = new HashMap<>();
        innerData.put(KEY_APP_ID, appId);
        innerData.put(KEY_NATIVE_VERSION, nativeVersion);
        innerData.put(KEY_STATIC_VERSION, config != null ? config.version : "");
        innerData.put(KEY_MODULES, modulesToString(config));
        innerData.put(KEY_STATUS, config != null ? SUCCESS_CODE : STATUS_FAILED);
        String innerJson = toJson(innerData);

        Map<String, Object> params = baseParams(event, hostType);
        params.put(KEY_ATTRS, innerJson);
        send(params, hostType);
    }

    /**
     * A null module is sent as id 0, an empty version and status -1. moduleName travels in the
     * outer url field, not inside attrs.
     */
    public static void reportLoad(String appId, String nativeVersion,
                                  BundleConfig config, String moduleName,
                                  BundleConfig.Module module, int errorCode, int hostType) {
        final String event = EVENT_LOAD;
        Map<String, Object> innerData = new HashMap<>();
        innerData.put(KEY_APP_ID, appId);
        innerData.put(KEY_NATIVE_VERSION, nativeVersion);
        innerData.put(KEY_STATIC_VERSION, config != null ? config.version : "");
        innerData.put(KEY_MODULE_ID, module != null ? module.id : 0L);
        innerData.put(KEY_MODULE_VERSION, module != null ? module.version : "");
        innerData.put(KEY_STATUS, module != null ? SUCCESS_CODE : STATUS_FAILED);
        String innerJson = toJson(innerData);

        Map<String, Object> params = baseParams(event, hostType);
        params.put(KEY_URL, moduleName);
        params.put(KEY_ATTRS, innerJson);
        send(params, hostType);
    }

    /**
     * The caller's installStatus is sent unchanged. Module id and version default to 0 and empty
     * when module is null.
     */
    public static void reportModuleInstall(String appId, String nativeVersion,
                                           BundleConfig config, BundleConfig.Module module,
                                           int installStatus, int errorCode, int hostType) {
        final String event = EVENT_MODULE_INSTALL;
        Map<String, Object> innerData = new HashMap<>();
        innerData.put(KEY_APP_ID, appId);
        innerData.put(KEY_NATIVE_VERSION, nativeVersion);
        innerData.put(KEY_STATIC_VERSION, config != null ? config.version : "");
        innerData.put(KEY_MODULE_ID, module != null ? module.id : 0L);
        innerData.put(KEY_MODULE_VERSION, module != null ? module.version : "");
        innerData.put(KEY_STATUS, installStatus);
        String innerJson = toJson(innerData);

        Map<String, Object> params = baseParams(event, hostType);
        params.put(KEY_ATTRS, innerJson);
        send(params, hostType);
    }

    /**
     * ModuleInstaller calls this for each network outcome. The static version is whatever string
     * the caller passes, and success maps to status 0 and failure to -1.
     */
    public static void reportModuleDownload(String appId, String nativeVersion,
                                            String staticConfigVersion, BundleConfig.Module module,
                                            boolean success, int errorCode, int hostType) {
        final String event = EVENT_MODULE_DOWNLOAD;
        Map<String, Object> innerData = new HashMap<>();
        innerData.put(KEY_APP_ID, appId);
        innerData.put(KEY_NATIVE_VERSION, nativeVersion);
        innerData.put(KEY_STATIC_VERSION, staticConfigVersion);
        innerData.put(KEY_MODULE_ID, module != null ? module.id : 0L);
        innerData.put(KEY_MODULE_VERSION, module != null ? module.version : "");
        innerData.put(KEY_STATUS, success ? SUCCESS_CODE : STATUS_FAILED);
        String innerJson = toJson(innerData);

        Map<String, Object> params = baseParams(event, hostType);
        params.put(KEY_ATTRS, innerJson);
        send(params, hostType);
    }

    /**
     * Carries no status field; only the event name marks the cancel.
     */
    public static void reportModuleCancelInstall(String appId, String nativeVersion,
                                                 BundleConfig config, BundleConfig.Module module,
                                                 int errorCode, int hostType) {
        final String event = EVENT_MODULE_CANCEL_INSTALL;
        Map<String, Object> innerData = new HashMap<>();
        innerData.put(KEY_APP_ID, appId);
        innerData.put(KEY_NATIVE_VERSION, nativeVersion);
        innerData.put(KEY_STATIC_VERSION, config != null ? config.version : "");
        innerData.put(KEY_MODULE_ID, module != null ? module.id : 0L);
        innerData.put(KEY_MODULE_VERSION, module != null ? module.version : "");
        String innerJson = toJson(innerData);

        Map<String, Object> params = baseParams(event, hostType);
        params.put(KEY_ATTRS, innerJson);
        send(params, hostType);
    }

    /**
     * One client shared by all posts, so every report uses the same connection pool and
     * dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Posts the event to the stat server; a lost event is not retried. */
    private static void send(Map<String, Object> params, int hostType) {
        // The body is the outer map as JSON, with media type application/json.
        Request.Builder request = new Request.Builder().url(statUrl(hostType))
                .post(RequestBody.create(MediaType.parse("application/json"), toJson(params)));
        // header() replaces any earlier value of the same name, so each name from buildHeaders
        // appears once.
        buildHeaders(hostType).forEach(request::header);
        // enqueue returns at once and the post runs on OkHttp's dispatcher threads. Report methods
        // never block, and they never learn whether the post succeeded; network errors are dropped
        // in onFailure.
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response frees its connection for reuse, even though the reply is
                // never read.
                response.close();
            }
        });
    }

    /**
     * hostType is not consulted; every event goes to the URL that RequestEnvService builds from
     * STAT_ENDPOINT.
     */
    private static String statUrl(int hostType) {
        return RequestEnvService.getInstance().buildUrl(STAT_ENDPOINT);
    }

    private static String statEndpoint(int hostType) {
              return STAT_HOST;
    }

    public static final String HOST_URL = "https://stat-host.example";

    public static final String TRACKER_TAG = "mait_tracker";

    public static final String TRACKER_NAME = "mait_tracker";

    /**
     * Gives the value of the pn field, the same for every hostType.
     */
    private static String trackerName(int hostType) {
              return TRACKER_NAME;
    }
}
