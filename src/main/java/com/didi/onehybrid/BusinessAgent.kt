package com.didi.onehybrid

import android.content.Context
import com.didi.onehybrid.business.core.WebDelegate
import com.didi.onehybrid.model.ThirdPageReminderData

/** The business's rules for the container's pages: white-listed urls and hosts, UA, headers and query, third-party pages. */
abstract class BusinessAgent(context: Context?) {

    abstract fun isWhiteUrl(context: Context?, url: String): Boolean

    abstract fun shouldIntercept(context: Context?, url: String?): Boolean

    /** Called when the app's language changes. */
    open fun refreshAppLocale(context: Context) {}

    abstract fun getBusinessUA(): String

    abstract fun getCommonHeaders(): MutableMap<String, String>

    abstract fun addCommonQuery(url: String): String

    abstract fun getWhiteHost(): List<String>

    abstract fun shouldInterceptThirdUrl(): Boolean

    abstract fun getThirdPageReminderData(context: Context): ThirdPageReminderData

    abstract fun getHostInterceptListener(): WebDelegate.ThirdHostInterceptListener?

    abstract fun getUserPhone(): String
}
