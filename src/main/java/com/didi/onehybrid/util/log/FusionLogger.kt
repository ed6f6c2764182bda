package com.didi.onehybrid.util.log

/**
 * 日志api
 */
interface FusionLogger {

    /**
     * 产生日志
     *
     * @param logger 日志文本
     */
    fun fusionLog(logger: String)
}
