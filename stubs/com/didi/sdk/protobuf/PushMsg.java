// Stand-in for the push SDK's business push message (Wire 1.x): its id, and the type and bytes of its payload.
package com.didi.sdk.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;

/**
 * Unlike messages generated by Wire 1.x, this stub overrides neither equals nor hashCode, so two
 * messages with equal fields are not equal.
 */
public final class PushMsg extends Message {

    @ProtoField(tag = 1, type = INT64)
    public final Long p_id;
    @ProtoField(tag = 2, type = INT32)
    public final Integer type;
    @ProtoField(tag = 3, type = BYTES)
    public final ByteString payload;

    private PushMsg(Builder builder) {
        p_id = builder.p_id;
        type = builder.type;
        payload = builder.payload;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<PushMsg> {
        public Long p_id;
        public Integer type;
        public ByteString payload;

        public Builder p_id(Long p_id) {
            this.p_id = p_id;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder payload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public PushMsg build() {
            return new PushMsg(this);
        }
    }
}
