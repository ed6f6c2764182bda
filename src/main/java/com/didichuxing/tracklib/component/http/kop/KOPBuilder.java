/*
 * Builds the signed query string for a KOP request. Plain URL params and signed-only params
 * collect in two sorted maps. addBody adds a request object's public fields to the signed map.
 * buildUrl then signs the merged maps, adds the result as the sign param, and joins the
 * URL-encoded values with &. Every add call must come before buildUrl, because the signature
 * covers only what is present at that moment.
 */
package com.didichuxing.tracklib.component.http.kop;

import android.text.TextUtils;
import android.util.Log;

import com.didichuxing.tracklib.hundredfiftyiqgnle.SignKeys;
import com.didichuxing.tracklib.util.Md5Hasher;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * The builder for KOP request url.
 */
public class KOPBuilder {

    private static final String TAG = "KOPBuilder";
    public static final String TOKEN = "token";
    public static final String API = "api";
    public static final String SIGN = "sign";
    public static final String APP_KEY = "appKey";
    public static final String TIMESTAMP = "timestamp";
    public static final String APP_VERSION = "appVersion";
    public static final String API_VERSION = "apiVersion";
    public static final String TTID = "ttid";
    public static final String HW_ID = "hwId";
    public static final String OS_TYPE = "osType";
    public static final String OS_VERSION = "osVersion";
    public static final String MOBILE_TYPE = "mobileType";

    /**
     * TreeMap keeps keys sorted, so the signature input and the query order stay the same whatever
     * order params were added in.
     */
    private Map<String, String> urlParams = new TreeMap<>();
    private Map<String, String> bodyParams = new TreeMap<>();

    /**
     * 将传过来的 request 对象转化为对应的结构体放到 body 中
     */
    public static Map<String, String> parseBody(Object body) {
        Map<String, String> result = new TreeMap<>();
        if (body == null) {
            return result;
        }
        // getFields returns only public fields, inherited ones included, so non-public fields
        // never reach the body.
        Field[] fields = body.getClass().getFields();
        Object o = null;
        for (Field field : fields) {
            field.setAccessible(true);
            if ((field.getModifiers() & Modifier.STATIC) > 0) {
                continue;
            }
            try {
                o = field.get(body);
                // Names starting with "$" and null values are left out; other values go through
                // String.valueOf, so an int field 5 becomes "5".
                if (!field.getName().startsWith("$") && o != null) {
                    result.put(field.getName(), String.valueOf(o));
                }
            } catch (Exception e) {
                Log.e(TAG, "parseBodyEntryMap error," + e.getMessage());
            }
        }
        return result;
    }

    /**
     * Put string typed param to builder.
     */
    public void addUrlParam(String key, String value) {
        if(TextUtils.isEmpty(key)) {
            Log.e(TAG, "put error, key is null");
            return;
        }
        // A null or empty value is stored as "-1", so the key still appears in both the URL and
        // the signature.
        if(TextUtils.isEmpty(value)) {
            value = "-1";
        }
        urlParams.put(key, value);
    }

    /**
     * Put string typed param to builder.
     */
    public void addSignParam(String key, String value) {
        if(TextUtils.isEmpty(key)) {
            Log.e(TAG, "put error, key is null");
            return;
        }
        if(TextUtils.isEmpty(value)) {
            value = "-1";
        }
        bodyParams.put(key, value);
    }

    /**
     * 获取请求中除请求头以外的部分
     *
     * @return 返回请求url
     */
    public String buildUrl() {
        // With no URL params, no signature is computed and the result is empty.
        if(urlParams == null || urlParams.isEmpty()) {
            return "";
        }
        // The signature is computed before sign itself is added, so sign is never part of its own
        // input; an empty signature is stored as "-1".
        addUrlParam(SIGN, buildSign());
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            String encodeValue = "";
            try {
                // If encoding fails the value is left empty, but its key is still written.
                encodeValue = URLEncoder.encode(entry.getValue(), "UTF-8");
            } catch (Exception e) {
                Log.e(TAG, "buildUrl encode error, e = " + e.getMessage());
            }
            sb.append(entry.getKey()).append("=").append(encodeValue).append("&");
        }

        String url = sb.toString();
        // Drops the trailing &, e.g. "a=1&b=2&" becomes "a=1&b=2"; at least one entry exists, so
        // the string is never empty here.
        return url.substring(0, url.length() - 1);
    }

    public void addBody(Object body) {
        if(body == null) {
            Log.i(TAG, "put error, buildSignMap body is null");
            return;
        }
        // Body fields go into the signed map only; a later value for the same key overwrites an
        // earlier one.
        bodyParams.putAll(parseBody(body));
    }

    /**
     * 构造签名
     */
    private String buildSign() {
        // URL params overwrite signed params that have the same key.
        bodyParams.putAll(urlParams);
        // The input is secret, then each key followed by its value in sorted key order, then
        // secret again, e.g. {a=1,b=2} gives secret+"a1b2"+secret.
        StringBuilder sb = new StringBuilder(SignKeys.getSecret());
        for (Map.Entry<String, String> entry : bodyParams.entrySet()) {
            sb.append(entry.getKey());
            sb.append(entry.getValue());
        }
        sb.append(SignKeys.getSecret());
        try {
            String sign = Md5Hasher.hash(sb.toString().getBytes("UTF-8"));
            return sign;
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "buildSign md5 error", e);
        } catch(Exception e){
            e.printStackTrace();
        }
        // On any hashing failure the result is empty, which addUrlParam then stores as "-1".
        return "";
    }
}
