package com.didi.sdk.foundation.protobuf;

/** The product an app of the platform belongs to. */
public enum SourceType {
    SourceTypeHonghu
}
