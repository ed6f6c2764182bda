package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/** The realtime fee of a trip (no field of it is read). */
public final class TravelRealtimeFeeReqV2 extends Message {

    private TravelRealtimeFeeReqV2(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<TravelRealtimeFeeReqV2> {
        @Override
        public TravelRealtimeFeeReqV2 build() {
            return new TravelRealtimeFeeReqV2(this);
        }
    }
}
