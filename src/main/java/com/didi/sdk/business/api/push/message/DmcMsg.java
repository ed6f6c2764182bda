/*
 * Wraps one push message as header fields plus a body decoded into the generic type T. One
 * constructor copies the header fields from a UnifyReq and decodes its JSON msg_body. The other
 * constructor uses default header values and decodes a whole JSONObject. In both cases the target
 * type comes from the listener's generic argument via TypeResolver, so the listener passed in
 * decides what Gson produces.
 */
package com.didi.sdk.business.api.push.message;

import com.didi.sdk.business.api.push.DmcDiPushListener;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

public final class DmcMsg<T> {

    public Integer id;
    public String msgId;
    public String msgType;
    public Integer businessId;
    public Integer expireTime;
    public String level;
    public String media;
    public T body;

    public DmcMsg(UnifyReq reqUnify, DmcDiPushListener<T> dmcDiPushManager) throws JsonParseException {
        id = reqUnify.id;
        msgId = reqUnify.msg_id;
        msgType = reqUnify.msg_type;
        businessId = reqUnify.business_id;
        expireTime = reqUnify.expire_time;
        level = reqUnify.level;
        media = reqUnify.media;
        // Gson decodes the msg_body JSON into the type resolved from the listener; malformed JSON
        // makes fromJson throw a JsonParseException subtype, which propagates out of this
        // constructor.
        body = new Gson().fromJson(reqUnify.msg_body, TypeResolver.resolveGenericType(dmcDiPushManager));
    }

    /**
     * Used when only a JSON body exists: header fields get UnifyReq default constants or empty
     * strings, and the object is re-serialized with toString before Gson decodes it as T.
     */
    public DmcMsg(JSONObject jsonObject, DmcDiPushListener<T> dmcDiPushManager) throws JsonParseException {
        id = UnifyReq.DEFAULT_ID;
        msgId = "";
        msgType = "";
        businessId = UnifyReq.DEFAULT_BUSINESS_ID;
        expireTime = UnifyReq.DEFAULT_EXPIRE_TIME;
        level = "";
        media = "";
        body = new Gson().fromJson(jsonObject.toString(), TypeResolver.resolveGenericType(dmcDiPushManager));
    }

    private static final String logPrefix = "DmcMsg -> ";

    /**
     * Annotation type used only as a holder of int constants, which are implicitly public static
     * final.
     */
    public @interface ErrorCode {
        int CODE_15000 = 15000;
        int CODE_16000 = 16000;
        int CODE_10011 = 10011;
        int CODE_10034 = 10034;
        int CODE_10061 = 10061;

        int CODE_90000 = 90000;
        int CODE_90001 = 90001;
        int CODE_991001 = 991001;
        int CODE_991002 = 991002;
        int CODE_990005 = 990005;
    }
}
