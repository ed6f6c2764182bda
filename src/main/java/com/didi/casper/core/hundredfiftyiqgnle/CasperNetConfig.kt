/*
 * Holds network settings for template requests: hosts and request paths with fixed defaults, and a
 * preload interval read from remote config.
 */
package com.didi.casper.core.hundredfiftyiqgnle

import com.didi.casper.core.base.protocol.Tracker

/**
 * previewInterval multiplies the configured seconds by 1000, so the default of 30 becomes 30,000
 * ms.
 */
class CasperNetConfig(
    /**
     * 预加载开始的间隔，单位：ms
     */
    val previewInterval: Long = Tracker.getConfigValue("casper_sdk_config", "net_preview_interval", 30) * 1000L,

    /**
     * Casper请求模板地址
     */
    val casperHost: String = "https://ct.example",

    /**
     * 动态模板Feed流请求path
     */
    val agentFeedsPath: String = "/agent/v3/feeds",

    /**
     * 动态模板单个卡片请求path
     */
    val agentCardPath: String = "/agent/card",

    /**
     * 动态模板预加载请求path
     */
    val agentPreviewPath: String = "/agent/v3/preview",

    /**
     * Feed流V2请求path
     */
    val agentFeedsV2Path: String = "/resapi/activity/xpget",

    /**
     * Feed流V2请求host
     */
    val agentFeedsV2Host: String = "https://res.example"
)
