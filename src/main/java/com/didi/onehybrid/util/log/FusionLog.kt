/*
 * Prefixes each tagged message with "[ Fusion ]" and passes it to the single logger set through
 * init; until init is called, messages are dropped.
 */
package com.didi.onehybrid.util.log

object FusionLog {

    private var fusionLogger: FusionLogger? = null

    fun init(fusionLogger: FusionLogger) {
        this.fusionLogger = fusionLogger
    }

    @JvmStatic
    fun log(tag: String = "", message: String = "") {
        logInternal(tag, message)
    }

    @JvmStatic
    fun log(message: String = "") {
        logInternal("", message)
    }

    private fun logInternal(tag: String = "", message: String = "") {
        val sb = StringBuilder()
        sb.append("[ Fusion ] ")
        sb.append(tag).append(" : ").append(message)
        // The output looks like "[ Fusion ] tag : message"; the one-argument overload leaves the
        // tag empty.
        fusionLogger?.fusionLog(sb.toString())
        sb.clear()
    }
}
