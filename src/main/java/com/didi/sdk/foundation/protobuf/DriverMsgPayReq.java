/*
 * Wire message carrying one order id, built through its Builder, whose oid() setter returns the
 * builder so calls can chain before build().
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/** The passenger paid for an order. */
public final class DriverMsgPayReq extends Message {

    /**
     * The id as a string, null when the push leaves field 1 out.
     */
    @ProtoField(tag = 1, type = STRING)
    public final String oid;

    private DriverMsgPayReq(Builder builder) {
        oid = builder.oid;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverMsgPayReq> {
        public String oid;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public DriverMsgPayReq build() {
            return new DriverMsgPayReq(this);
        }
    }
}
