/*
 * A runtime-retained annotation whose companion holds four integer card view type codes, numbered
 * zero to three.
 */
package com.didi.sdk.business.core.msg.api.hundredfiftyiqgnle

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class CardViewType {
	companion object {
		const val HOLDER_TYPE_TEXT = 0
		const val HOLDER_TYPE_BROADCAST = 1
		const val HOLDER_TYPE_PIC = 2
		const val HOLDER_TYPE_SERVICE_NOTICE = 3
	}
}
