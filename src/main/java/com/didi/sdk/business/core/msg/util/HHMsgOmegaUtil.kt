/*
 * Reports message item exposure events through the error reporter, adding the "hh_" prefix to each
 * event name.
 */
package com.didi.sdk.business.core.msg.util

import com.didi.sdk.business.api.ErrorReporter
import kotlin.jvm.JvmStatic

/**
 * 消息模块埋点
 */
object HHMsgOmegaUtil {
	// 事件前缀
	private var EVENT_ID_PREFIX = "hh_"

	/**
	 * 消息条目曝光埋点
	 */
	@JvmStatic
	fun hhMsgItemSw(page: String?, title: String?) {
		val params: HashMap<String, String> = HashMap()
		// A null page or title is left out of the parameters, so no key is sent for it.
		page?.let { params.put("page", it) }
		title?.let { params.put("statistics_content", it) }
		ErrorReporter.getInstance().trackEvent(EVENT_ID_PREFIX + "msg_item_sw", params)
	}
}
