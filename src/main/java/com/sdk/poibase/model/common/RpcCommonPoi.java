package com.sdk.poibase.model.common;

import com.sdk.poibase.model.RpcPoiBaseInfo;

/**
 * A common address: home (3) or company (4)
 */
public class RpcCommonPoi extends RpcPoiBaseInfo {
    public int addressType;
}
