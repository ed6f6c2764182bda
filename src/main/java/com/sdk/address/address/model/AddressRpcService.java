/*
 * Declares the address server's requests as an RpcService created on the common host, and the two
 * shared parameter maps. The PoiSelectParam overload serves POI search, recommendations and
 * records, the AddressParam one the common addresses; callers add request-specific keys to the
 * returned map before sending. Lookups take query parameters, changes take body parameters.
 */
package com.sdk.address.address.model;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.sdk.address.util.AddressParamUtil;
import com.sdk.address.util.ServerUrl;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.HashMap;
import java.util.Map;

/**
 * The address server's requests: POI search, recommendations, search records, cities and common addresses.
 */
@Timeout(15000)
public interface AddressRpcService extends RpcService {

    @Path("/poiservice/textsearch")
    void textSearch(@QueryParameter("") Map<String, Object> params, Callback<RpcRecSug> callback);

    @Path("/poiservice/recommend")
    void recommend(@QueryParameter("") Map<String, Object> params, Callback<RpcRecSug> callback);

    @Path("/poiservice/record/list")
    void records(@QueryParameter("") Map<String, Object> params, Callback<RpcRecSug> callback);

    /** Adds ("op" add) or deletes ("op" delete) the search record of "poi". */
    @Path("/poiservice/record/update")
    void updateRecord(@BodyParameter("") Map<String, Object> params, Callback<HttpResultBase> callback);

    @Path("/poiservice/record/switch")
    void switchRecord(@BodyParameter("") Map<String, Object> params, Callback<HttpResultBase> callback);

    @Path("/poiservice/citylist")
    void cities(@QueryParameter("") Map<String, Object> params, Callback<RpcCity.CityList> callback);

    @Path("/commonaddress/list")
    void commonAddresses(@QueryParameter("") Map<String, Object> params, Callback<RpcCommon> callback);

    /** Saves "poi" as the common address of "address_type" (or of "types"); answers all common addresses. */
    @Path("/commonaddress/update")
    void updateCommonAddress(@BodyParameter("") Map<String, Object> params, Callback<RpcCommon> callback);

    @Path("/commonaddress/switch")
    void switchHomeCompany(@BodyParameter("") Map<String, Object> params, Callback<HttpResultBase> callback);

    static AddressRpcService create(Context context) {
        // Every service made here talks to the host ServerUrl.getCommonHost gives.
        return new RpcServiceFactory(context).newRpcService(AddressRpcService.class, ServerUrl.getCommonHost());
    }

    /** The common parameters, the user and where the POI page searches. */
    static HashMap<String, Object> params(Context context, PoiSelectParam<?, ?> param) {
        // The user's token and id are sent only when the param has a user callback; this overload
        // names the id user_id.
        HashMap<String, Object> params = AddressParamUtil.buildCommonParams(context, null);
        if (param.getUserInfoCallback != null) {
            params.put("token", param.getUserInfoCallback.getToken());
            params.put("user_id", param.getUserInfoCallback.getUserId());
        }
        params.put("address_type", param.addressType);
        // city_id is the param's own, even when the page's city came from the search target
        // address.
        params.put("city_id", param.city_id);
        if (param.searchTargetAddress != null) {
            // lat and lng are sent only with a search target address; showConfirm overwrites them
            // with the POI's.
            params.put("lat", param.searchTargetAddress.lat);
            params.put("lng", param.searchTargetAddress.lng);
        }
        params.put("caller_id", param.callerId);
        params.put("entrance_page_id", param.entrancePageId);
        return params;
    }

    /** The common parameters, the user and the common address type. */
    static HashMap<String, Object> params(Context context, AddressParam param) {
        HashMap<String, Object> params = AddressParamUtil.buildCommonParams(context, null);
        if (param.getUserInfoCallback != null) {
            params.put("token", param.getUserInfoCallback.getToken());
            // This overload names the id uid, the key AddressModelImpl also caches by.
            params.put("uid", param.getUserInfoCallback.getUid());
        }
        params.put("address_type", param.addressType);
        params.put("map_type", param.mapType);
        return params;
    }
}
