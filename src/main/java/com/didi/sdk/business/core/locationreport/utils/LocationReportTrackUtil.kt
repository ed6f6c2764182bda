/*
 * Counts consecutive location-upload failures and sends one tech_loc_report_fail event whenever
 * the count reaches a limit taken from the kfdriver_mixing_err_report toggle. At init the
 * companion reads that toggle once and registers itself as its listener, so the limit is refreshed
 * on every change. trackLocReportErr counts failures, and resetLocReportErrCount clears the
 * streak.
 */
package com.didi.sdk.business.core.locationreport.utils

import com.didi.sdk.business.api.AbManager
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.Toggles
import com.didichuxing.apollo.sdk.IToggle

/**
 * 位置上报埋点监控
 *
 */
class LocationReportTrackUtil {

    companion object : Toggles.OnToggleChangedListener {
        @Retention(AnnotationRetention.RUNTIME)
        annotation class LocReportErrType

        const val ERR_TYPE_LOC_EMPTY = 1 //位置点为空
        const val ERR_TYPE_REPORT_EXCEPTION = 2 //上报时出现异常
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED = 3 //上报失败，但通道连接正常
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED = 4 //上报失败，且通道已断开

        private const val TAG = "HhLocationReportTrackUtil -> "

        /**
         * 持续上传失败次数计数（累加，到达上限后上报并重置为0）
         */
        private var locUploadErrCount = 0

        /**
         * 连续上传失败次数限制
         * 到达限制时上报一次监控数据
         */
        private var locUploadErrCountLimit = 0

        private fun handleToggle(toggle: IToggle) {
            // A disallowed toggle, a missing experiment or a missing param each give 0, which
            // turns tracking off; for example, a param of 5 sends one event for every 5 failures.
            locUploadErrCountLimit = if (toggle.allow()) {
                val config = toggle.experiment
                config?.getParam("loc_report_err_count_down", 0)
                    ?: 0 //本地默认 关闭监控
            } else {
                0
            }
            if (locUploadErrCountLimit > 0) {
                Logger.getInstance().info(TAG, "坐标流上传异常监控已开启，每出错" + locUploadErrCountLimit + "次上报一次埋点")
            } else {
                Logger.getInstance().info(TAG, "坐标流上传异常监控已禁用")
            }
        }

        /**
         * Toggle变化时需要做的处理
         *
         * @param toggle 最新的toggle数据
         */
        override fun onToggleChanged(toggle: IToggle) {
            handleToggle(toggle)
        }

        @JvmStatic
        fun resetLocReportErrCount() {
            locUploadErrCount = 0
        }

        /**
         * 埋点上报位置上报失败的信息
         *
         * @param errType 错误类型
         */
        @JvmStatic
        fun trackLocReportErr(@LocReportErrType errType: Int) {
            // A limit of 0 or below skips counting entirely and leaves the count untouched.
            if (locUploadErrCountLimit <= 0) {
                return
            }
            ++locUploadErrCount
            // Only the errType of the failure that reaches the limit is sent, and the count then
            // restarts at 0, so with a limit of 3 events go out at failures 3, 6 and 9.
            if (locUploadErrCount >= locUploadErrCountLimit) {
                Logger.getInstance()
                    .info(TAG, "坐标流上报异常（已连续失败" + locUploadErrCount + "次）")
                ErrorReporter.getInstance().trackEvent("tech_loc_report_fail", mapOf("err_type" to errType))
                locUploadErrCount = 0
            }
        }

        init {
            //手动处理首次 Toggle 数据
            handleToggle(
                AbManager.getInstance()
                    .getToggle("kfdriver_mixing_err_report", this)
            )
        }
    }
}
