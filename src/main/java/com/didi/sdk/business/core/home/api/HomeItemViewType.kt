/*
 * Declares the view-type codes for home list items. ItemData pairs a type, whose getter is marked
 * with ItemViewType, with an untyped data payload, and the annotation's companion holds the Int
 * codes.
 */
package com.didi.sdk.business.core.home.api

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class HomeItemViewType {

    interface ItemData {
        @get:ItemViewType
        val type: Int
        val data: Any?
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class ItemViewType {
        /**
         * The codes are neither contiguous nor declared in order (0, 3, 5 to 12, 14, 16, 20, 21),
         * and every value listed here is distinct.
         */
        companion object {
            const val JIN_GANG_WEI = 0

            const val TYPE_HEADER = 3

            const val TYPE_HOME_CARD = 5

            const val TYPE_LOC = 6

            const val TYPE_PLATFORM_RULES = 11

            const val TYPE_REWARD_BANNER_CARD = 12

            const val TYPE_REWARD_CARD = 14// 普通激励卡片

            const val TYPE_REWARD_LIST_GROUP_TITLE = 16//以内容分组的标题

            const val TYPE_MSG_CARD_SERVE_NOTICE = 9

            const val TYPE_REWARD_LIST_HEADER = 20

            const val TYPE_REWARD_WEB_CONTAINER_CARD = 21// web容器

            /**
             * 消息气泡类型，弱提示
             */
            const val TYPE_MESSAGE_CARD_WEAK = 7

            /**
             * 条幅消息气泡
             */
            const val TYPE_MSG_CARD_NORMAL = 8

            /**
             * 图片消息气泡
             */
            const val TYPE_MSG_CARD_WITH_PICTURE = 10
        }
    }
}
