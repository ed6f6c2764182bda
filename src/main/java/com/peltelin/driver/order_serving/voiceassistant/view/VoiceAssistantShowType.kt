/*
 * Integer show-type codes for the voice assistant card: default and listening normal cards, plus
 * an abnormal card; the annotation is kept only in source.
 */
package com.peltelin.driver.order_serving.voiceassistant.view

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
internal annotation class VoiceAssistantShowType {

    companion object {
        /**
         * 常规看板卡片
         */
        const val SHOW_TYPE_NORMAL_DEFAULT = 0

        /**
         * 常规看板卡片
         */
        const val SHOW_TYPE_NORMAL_LISTEN = 1

        /**
         * 异常卡片
         */
        const val SHOW_TYPE_ABNORMAL = 2
    }
}
