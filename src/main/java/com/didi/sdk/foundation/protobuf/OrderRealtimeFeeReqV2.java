/*
 * Wire message of four optional fields filled through its Builder. Each setter stores its value
 * and returns the builder, and build() copies all four into the final fields. A field left unset
 * stays null in the message.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

/** The realtime fee of an order on its way. */
public final class OrderRealtimeFeeReqV2 extends Message {

    /**
     * Fallback for an unset timestamp: Wire.get(msg.timestamp, DEFAULT_TIMESTAMP) gives 0 when
     * field 2 is absent.
     */
    public static final Long DEFAULT_TIMESTAMP = 0L;

    @ProtoField(tag = 1, type = STRING)
    public final String oid;
    @ProtoField(tag = 2, type = INT64)
    public final Long timestamp;
    /**
     * The total is text (STRING), not a number, so it keeps the form the server sent.
     */
    @ProtoField(tag = 3, type = STRING)
    public final String total_fee;
    /** The fee's details, for the order's cache. */
    @ProtoField(tag = 4, type = STRING)
    public final String plutus_data;

    /**
     * Private, so build() is the only way to make one. The builder's values are read once, so
     * later setter calls do not change this message.
     */
    private OrderRealtimeFeeReqV2(Builder builder) {
        oid = builder.oid;
        timestamp = builder.timestamp;
        total_fee = builder.total_fee;
        plutus_data = builder.plutus_data;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OrderRealtimeFeeReqV2> {
        public String oid;
        public Long timestamp;
        public String total_fee;
        public String plutus_data;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder total_fee(String total_fee) {
            this.total_fee = total_fee;
            return this;
        }

        public Builder plutus_data(String plutus_data) {
            this.plutus_data = plutus_data;
            return this;
        }

        @Override
        public OrderRealtimeFeeReqV2 build() {
            return new OrderRealtimeFeeReqV2(this);
        }
    }
}
