package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** The type of a message on the push connection. */
public enum MsgType implements ProtoEnum {
    /** A push of the driver's business; its payload is a Wire message of its PushMessageType. */
    kMsgTypeAppPushMessageReq(0x0b01),
    /** A push of the HH business; its payload is a JSON object of its PushMessageType. */
    kMsgTypeHhPushMessageReq(0x0b02);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
