/*
 * Declares the host-supplied interface through which the download module gets its token, HTTP
 * adapter, environment flag, host, city, Application, logger and poll interval.
 */
package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

/**
 * Only getXenv, getApplication and getLogger have non-null return types, so an implementer must
 * always supply those three. The other five may return null.
 */
@ServiceProviderInterface
interface PkgDownloadProvider {

    /**
     * 获取 Token 用于拉取接口
     */
    fun getToken(): String?

    /**
     * 获取http通讯请求组件
     */
    fun getHttpAdapter(): IHttpAdapter?

    /**
     * 获取环境标识 xenv
     */
    fun getXenv(): String


    /**
     * 网络请求域名
     */
    fun getUpdateHost(): String?

    /**
     * 获取cityId
     */
    fun getCityId(): String?

    /**
     * 全局application
     */
    fun getApplication(): Application

    /**
     * 内部日志输出
     */
    fun getLogger(): Logger

    /**
     * 轮询间隔，可为空
     */
    fun pollInterval(): Int?
}
