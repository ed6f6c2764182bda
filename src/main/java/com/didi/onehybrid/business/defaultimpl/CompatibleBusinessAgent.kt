/*
 * Adapts the business agent held by a FusionSettingEngine to the BusinessAgent base class,
 * forwarding most queries and the locale refresh to it. The engine's agent is looked up again on
 * every call rather than stored in a field. Two members answer with fixed values instead of
 * forwarding.
 */
package com.didi.onehybrid.business.defaultimpl

import android.content.Context

import com.didi.onehybrid.BusinessAgent
import com.didi.onehybrid.FusionSettingEngine
import com.didi.onehybrid.business.core.WebDelegate
import com.didi.onehybrid.model.ThirdPageReminderData

class CompatibleBusinessAgent(private val fusionSettingEngine: FusionSettingEngine, context: Context?) :BusinessAgent(context){
    override fun isWhiteUrl(context: Context?, url: String): Boolean {
        // A null context returns false without consulting the engine; otherwise the answer comes
        // from the engine agent's shouldIntercept, not its isWhiteUrl.
        return context?.let { fusionSettingEngine.getBusinessAgent().shouldIntercept(it, url) }?:false
    }

    /**
     * Always false, whatever the context or url.
     */
    override fun shouldIntercept(context: Context?, url: String?): Boolean = false

    override fun refreshAppLocale(context: Context) {
        // The base class refresh runs first, then the engine agent's.
        super.refreshAppLocale(context)
        fusionSettingEngine.getBusinessAgent().refreshAppLocale(context)
    }

    override fun getBusinessUA(): String {
        return fusionSettingEngine.getBusinessAgent().businessUA
    }

    override fun getCommonHeaders(): MutableMap<String, String> {
        return fusionSettingEngine.getBusinessAgent().commonHeaders
    }

    override fun addCommonQuery(url: String): String {
        return fusionSettingEngine.getBusinessAgent().addCommonQuery(url)
    }

    override fun getWhiteHost(): List<String> {
        return fusionSettingEngine.getBusinessAgent().whiteHost
    }

    override fun shouldInterceptThirdUrl(): Boolean {
        // Answers with the engine agent's isWhiteUrl property.
        return fusionSettingEngine.getBusinessAgent().isWhiteUrl
    }

    override fun getThirdPageReminderData(context: Context): ThirdPageReminderData {
        return  fusionSettingEngine.getBusinessAgent().getThirdPageReminderData(context)
    }

    override fun getHostInterceptListener(): WebDelegate.ThirdHostInterceptListener? {
        return fusionSettingEngine.getBusinessAgent().hostInterceptListener
    }

    override fun getUserPhone(): String {
        // Fixed value; nothing is forwarded to the engine here.
        return  "-1"
    }

}
