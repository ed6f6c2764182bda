/*
 * Holds the message center's setup for other modules and is registered as the
 * MsgBusinessServiceProvider. initialize copies the business function, message data and card
 * factory out of a MsgCenterConfig into fields that the getters later return, and hands the
 * tracker to MsgTracker. Until initialize runs, the getters return null and isNewVersion returns
 * false. Tab caching and push listener registration keep no state here and pass straight to the
 * CacheManager and PushService singletons.
 */
package com.didi.sdk.business.core.msg

import com.didichuxing.apollo.sdk.IToggle
import com.didi.sdk.business.api.AbManager
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.PushService
import com.didi.sdk.business.core.msg.api.MsgBusinessServiceProvider
import com.didi.sdk.business.core.msg.api.config.CacheManager
import com.didi.sdk.business.core.msg.api.config.IBusinessFunction
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.config.IMsgData
import com.didi.sdk.business.core.msg.api.hundredfiftyiqgnle.MsgCenterConfig
import com.didi.sdk.business.core.msg.api.config.MsgTracker
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(MsgBusinessServiceProvider::class)
class MsgBusinessServiceProviderImpl : MsgBusinessServiceProvider {

    /**
     * Kept nullable so that a value that was never set differs from false; isNewVersion turns null
     * into false.
     */
    private var mIsNewVersion: Boolean? = null
    private var mBusinessFunction: IBusinessFunction? = null
    private var mMsgData: IMsgData? = null
    private var mCardFactory: ICardFactory? = null
    private var mIsOnline: Boolean? = null
    private var mIsAccessible: Boolean? = null

    /**
     * Each call overwrites every stored field, setting it to null when the config left that part
     * unset, and replaces the global tracker.
     */
    override fun initialize(config: MsgCenterConfig) {
        mIsNewVersion = config.isNewVersion
        mBusinessFunction = config.businessFunction
        mMsgData = config.msgData
        mCardFactory = config.cardFactory
        MsgTracker.setTracker(config.tracker)
    }

    override fun isNewVersion(): Boolean {
        return mIsNewVersion ?: false
    }

    override fun getBusinessFunction(): IBusinessFunction? {
        return mBusinessFunction
    }

    override fun getMsgData(): IMsgData? {
        return mMsgData
    }

    override fun getCardFactory(): ICardFactory? {
        return mCardFactory
    }

    override fun setTabCache(tabs: MutableList<PagerInfo.Tab>?) {
        CacheManager.getInstance().setTabCache(tabs)
    }

    override fun getTabCache(): MutableList<PagerInfo.Tab> {
        return CacheManager.getInstance().tabCache
    }

    override fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        PushService.getInstance().registerDmcDiPushListener(listener)
    }

    override fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        PushService.getInstance().unregisterDmcDiPushListener(listener)
    }

    // 读取新版消息中心的开关
    override fun isNewVersionApollo(): Boolean {
        // Unlike isNewVersion, this ignores the config and asks the A/B toggle on each call; a
        // missing toggle counts as off.
        val toggle: IToggle? = AbManager.getInstance().getToggle("hhdriver_swich_msgcenter_new")
        return toggle != null && toggle.allow()
    }

}
