package com.sdk.poibase.model;

/** A POI as the POI server gives it. */
public class RpcPoiBaseInfo {
}
