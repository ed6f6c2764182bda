/*
 * Wire message of eight optional fields, made only through its Builder. Each setter stores one
 * value and returns the builder for chaining, and build() copies every field into the final fields
 * of a new message. Unset fields stay null, and the three DEFAULT constants give integer fallbacks
 * to read them with. DmcDiPushListenerInner passes the whole parsed message on to
 * DiPushReceiver.dmcListeners.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/** A unified (DMC) push message: its routing fields and its JSON body. */
public final class UnifyReq extends Message {

    /**
     * Fallbacks of 0 for the three INT32 fields; for example, Wire.get(msg.expire_time,
     * DEFAULT_EXPIRE_TIME) reads an absent expire_time as 0. The string fields have no fallback
     * and read as null.
     */
    public static final Integer DEFAULT_ID = 0;
    public static final Integer DEFAULT_BUSINESS_ID = 0;
    public static final Integer DEFAULT_EXPIRE_TIME = 0;

    /**
     * The numeric id of tag 1, kept apart from msg_id, the string id of tag 2.
     */
    @ProtoField(tag = 1, type = INT32)
    public final Integer id;
    @ProtoField(tag = 2, type = STRING)
    public final String msg_id;
    @ProtoField(tag = 3, type = STRING)
    public final String msg_type;
    @ProtoField(tag = 4, type = INT32)
    public final Integer business_id;
    @ProtoField(tag = 5, type = INT32)
    public final Integer expire_time;
    @ProtoField(tag = 6, type = STRING)
    public final String level;
    @ProtoField(tag = 7, type = STRING)
    public final String media;
    /**
     * Kept as text; nothing in this class parses it.
     */
    @ProtoField(tag = 8, type = STRING)
    public final String msg_body;

    /**
     * Copies the builder's values once, so setter calls after build() do not reach this message.
     */
    private UnifyReq(Builder builder) {
        id = builder.id;
        msg_id = builder.msg_id;
        msg_type = builder.msg_type;
        business_id = builder.business_id;
        expire_time = builder.expire_time;
        level = builder.level;
        media = builder.media;
        msg_body = builder.msg_body;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<UnifyReq> {
        public Integer id;
        public String msg_id;
        public String msg_type;
        public Integer business_id;
        public Integer expire_time;
        public String level;
        public String media;
        public String msg_body;

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder msg_id(String msg_id) {
            this.msg_id = msg_id;
            return this;
        }

        public Builder msg_type(String msg_type) {
            this.msg_type = msg_type;
            return this;
        }

        public Builder business_id(Integer business_id) {
            this.business_id = business_id;
            return this;
        }

        public Builder expire_time(Integer expire_time) {
            this.expire_time = expire_time;
            return this;
        }

        public Builder level(String level) {
            this.level = level;
            return this;
        }

        public Builder media(String media) {
            this.media = media;
            return this;
        }

        public Builder msg_body(String msg_body) {
            this.msg_body = msg_body;
            return this;
        }

        @Override
        public UnifyReq build() {
            return new UnifyReq(this);
        }
    }
}
