/*
 * Builds the common request parameters and validates address and POI selection parameters before
 * they are used. Each check method tests its conditions in a fixed order and throws
 * AddressException on the first one that fails, so the message names only that first problem and
 * later fields are never examined. The check methods return normally when every condition holds
 * and change no state. buildCommonParams writes into the map it is given.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.map.language.LanguageManager;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.security.safecollector.AppInfoCollector;
import com.sdk.address.address.AddressException;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

import java.util.HashMap;

public class AddressParamUtil {

    /**
     * Read once when the class is initialized, so every call to buildCommonParams sends the same
     * channel value for the life of the process.
     */
    private static String channelId = SystemUtil.getChannelId();

    /**
     * 构建公共参数列表
     */
    public static HashMap<String, Object> buildCommonParams(Context context, HashMap<String, Object> params) {
        // A null map is replaced by a new one. Otherwise the caller's own map is filled and
        // returned, overwriting any existing entries under these keys.
        if (params == null) {
            params = new HashMap<>();
        }
        // With no context, the appversion key is left out instead of being set to null.
        if (context != null) {
            params.put("appversion", AppInfoCollector.getVersionName(context.getApplicationContext()));
        }
        params.put("channel", channelId);
        params.put("datatype", 1);
        // Milliseconds since the epoch, taken at each call.
        params.put("time", System.currentTimeMillis());
        params.put("lang", LanguageManager.getInstance().getLanguage());
        return params;
    }


    // 仅保留可打印的 ASCII 字符
    private static String filterPrintable(String input) {
        // Input must be non-null, because toCharArray on null throws NullPointerException.
        char[] original = input.toCharArray();
        char[] filtered = new char[original.length];

        int n = 0;
        for (int i = 0; i < original.length; i++) {
            // Keeps only codes 32 through 126, so control characters and all non-ASCII text are
            // dropped. For example, a tab between a and b is removed, n ends at 2, and that count
            // sizes the returned string "ab".
            if (original[i] > 31 && original[i] < 127) {
                filtered[n] = original[i];
                n++;
            }
        }

        return new String(filtered, 0, n);
    }

    /**
     * 校验目的地相关参数
     */
    public static void checkTargetParam(AddressParam addressParam) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }
        if (addressParam.targetAddress == null) {
            throw new AddressException("AddressParam.targetAddress is null");
        }
    }

    /**
     * 校验基础预参数
     */
    public static void checkBasicParam(AddressParam addressParam) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }
    }

    /**
     * 校验地图相关预参数
     */
    public static void checkMapParam(AddressParam addressParam) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }
        if (TextUtils.isEmpty(addressParam.sdkMapType)) {
            throw new AddressException("AddressParam.sdkMapType is null");
        }
        if (TextUtils.isEmpty(addressParam.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }
        if (addressParam.targetAddress == null) {
            throw new AddressException("AddressParam.targetAddress is null");
        }
    }

    /**
     * 校验 Token 相关预参数
     */
    public static void checkTokenParam(AddressParam addressParam) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }
        // getUserInfoCallback must already be set, because its token is read without a null check.
        // A null or empty token is rejected.
        if (TextUtils.isEmpty(addressParam.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }
        if (TextUtils.isEmpty(addressParam.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }
    }

    /**
     * 校验收藏地址预参数
     */
    public static void checkPoiParam(AddressParam addressParam, RpcPoi poi) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }
        if (TextUtils.isEmpty(addressParam.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }
        if (TextUtils.isEmpty(addressParam.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }
        // Only address types 3 and 4 pass. Type 2, for example, fails here before poi is examined.
        if (addressParam.addressType != 3
                && addressParam.addressType != 4) {
            throw new AddressException("AddressParam.addressType illegal(AddressParam.ADDRESS_TYPE_HOME or AddressParam.ADDRESS_TYPE_COMPANY)");
        }
        if (poi == null) {
            throw new AddressException("Address is null");
        }
    }

    /**
     * 校验自定义收藏地址预参数
     */
    public static void checkNameParam(AddressParam addressParam, String addressName) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }
        if (TextUtils.isEmpty(addressParam.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }
        if (TextUtils.isEmpty(addressName)) {
            throw new AddressException("addressName is null");
        }
    }

    /**
     * 校验 PoiSelectParam
     */
    public static void checkPoiSelectParam(PoiSelectParam poiSelectParam) throws AddressException {
        if (poiSelectParam == null) {
            throw new AddressException("PoiSelectParam is null");
        }
        // What counts as valid is decided by PoiSelectParam.isStartPoiAddressPairValid.
        if (!poiSelectParam.isStartPoiAddressPairValid()) {
            throw new AddressException("PPoiSelectParam.startPoiAddressPair is null!");
        }
    }
}
