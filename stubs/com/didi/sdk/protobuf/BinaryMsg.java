// Stand-in for the push SDK's binary message (type only).
package com.didi.sdk.protobuf;

public final class BinaryMsg {
}
