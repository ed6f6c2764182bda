/*
 * Carries the message center's setup parameters in one read-only object that
 * MsgBusinessServiceProviderImpl.initialize reads. Builder collects each value through chained
 * setters that return the builder itself, and build copies them into a new config. The companion
 * build runs a lambda against a fresh Builder, so callers can write MsgCenterConfig.build { ... }.
 * Any setter that is not called leaves its property null.
 */
package com.didi.sdk.business.core.msg.api.hundredfiftyiqgnle

import com.didi.sdk.business.core.msg.api.config.IBusinessFunction
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.config.IMsgData
import com.didi.sdk.business.core.msg.api.config.MsgTracker

/**
 * 消息中心入参
 *
 * @param isNewVersion 是否是新版本
 */
class MsgCenterConfig(
    val isNewVersion: Boolean?,
    val businessFunction: IBusinessFunction?,
    val msgData: IMsgData?,
    val cardFactory: ICardFactory?,
    val tracker: MsgTracker.ITrackerDelegate?
) {

    class Builder {
        private var mIsNewVersion: Boolean? = null   // 是否是新版消息中心
        private var mBusinessFunction: IBusinessFunction? = null
        private var mMsgData: IMsgData? = null
        private var mCardFactory: ICardFactory? = null
        private var mTracker: MsgTracker.ITrackerDelegate? = null

        /**
         * The setters take non-null values, so a property can end up null only if its setter is
         * never called.
         */
        fun isNewVersion(isNewVersion: Boolean): Builder {
            this.mIsNewVersion = isNewVersion
            return this
        }

        fun businessFunction(businessFunction: IBusinessFunction): Builder {
            this.mBusinessFunction = businessFunction
            return this
        }

        fun msgData(msgData: IMsgData): Builder {
            this.mMsgData = msgData
            return this
        }

        fun cardFactory(cardFactory: ICardFactory): Builder {
            this.mCardFactory = cardFactory
            return this
        }

        fun tracker(tracker: MsgTracker.ITrackerDelegate): Builder {
            this.mTracker = tracker
            return this
        }

        fun build(): MsgCenterConfig {
            return MsgCenterConfig(mIsNewVersion, mBusinessFunction, mMsgData, mCardFactory, mTracker)
        }
    }

    companion object {
        /**
         * Because the function is inline, the block is inlined at the call site. Each call makes a
         * new Builder, so no values carry over from one config to the next.
         */
        inline fun build(block: Builder.() -> Unit): MsgCenterConfig {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }
}
