package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** The type of the payload of a business push. */
public enum PushMessageType implements ProtoEnum {
    kPushMessageTypeIM(1),
    kPushMessageTypeOrderRealtimeFeeReqV2(2),
    kPushMessageTypeDriverMsgPayReq(3),
    kPushMessageTypeSecurityCommonClientCheckReq(4),
    kPushMessageTypeTravelRealtimeFeeReqV2(5),
    kPushMessageTypeDriverNewOrderComingReq(6),
    kPushMessageTypeDriverOrderCancelledReq(7),
    kPushMessageTypeOspreyOrderStriveFailReq(8),
    kPushMessageTypeOspreyOrderStriveSuccReq(9),
    kPushMessageTypeOspreyOrderStrivedReq(10),
    /** A message of the message center (DMC). */
    kPushMessageTypeUnifyReq(11),
    /** A message of a type that a CommonDiPushListener takes. */
    kPushMessageTypeCommonMsgReq(12),
    kPushMessageTypeMarketingMsgReq(13),
    kPushMessageTypeRegisterResultReq(14);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
