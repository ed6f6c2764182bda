/*
 * Wire message built only through its Builder: set type and data on the builder, then build()
 * copies them into the final fields.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/** A message for the CommonDiPushListeners of its type: its JSON text. */
public final class CommonMsgReq extends Message {

    /**
     * Null when the sender leaves it out; CommonDiPushListenerInner reads it through Wire.get with
     * 0 as the fallback.
     */
    @ProtoField(tag = 1, type = INT32)
    public final Integer type;
    /**
     * Passed on to the listeners unparsed, and null if absent.
     */
    @ProtoField(tag = 2, type = STRING)
    public final String data;

    private CommonMsgReq(Builder builder) {
        type = builder.type;
        data = builder.data;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<CommonMsgReq> {
        public Integer type;
        public String data;

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder data(String data) {
            this.data = data;
            return this;
        }

        @Override
        public CommonMsgReq build() {
            return new CommonMsgReq(this);
        }
    }
}
