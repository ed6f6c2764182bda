package com.sdk.poibase.model;

import com.sdk.poibase.model.startpoint.StartBottomCardInfo;

import java.io.Serializable;

/**
 * A POI from the address server: base info and extended info (drop-off guide card, recommendation tag)
 */
public class RpcPoi implements Serializable {
    public RpcPoiBaseInfo base_info;
    public ExtendInfo extend_info;

    public static class ExtendInfo implements Serializable {
        public StartBottomCardInfo dropOffCardInfo;
        public RecTag recTag;
    }

    /** The recommendation tag: its text, colour, background and border */
    public static class RecTag implements Serializable {
        public String name;
        public String contentColor;
        public String backgroundColor;
        public float borderWidth;
        public String borderColor;
    }
}
