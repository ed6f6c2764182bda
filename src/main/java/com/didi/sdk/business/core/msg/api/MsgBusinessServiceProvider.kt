package com.didi.sdk.business.core.msg.api

import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.core.msg.api.config.IBusinessFunction
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.config.IMsgData
import com.didi.sdk.business.core.msg.api.hundredfiftyiqgnle.MsgCenterConfig
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

/** The message center: its config from the app's start, its tabs, and the DMC listeners of its pages. */
@ServiceProviderInterface
interface MsgBusinessServiceProvider {

    fun initialize(config: MsgCenterConfig)

    /** Whether the new message center (the message box) takes the messages, else the home list. */
    fun isNewVersion(): Boolean

    fun getBusinessFunction(): IBusinessFunction?

    fun getMsgData(): IMsgData?

    fun getCardFactory(): ICardFactory?

    fun setTabCache(tabs: MutableList<PagerInfo.Tab>?)

    fun getTabCache(): MutableList<PagerInfo.Tab>

    fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?)

    fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?)

    /** The toggle of the new message center. */
    fun isNewVersionApollo(): Boolean
}
