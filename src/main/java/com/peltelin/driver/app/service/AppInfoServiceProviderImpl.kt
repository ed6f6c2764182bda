/*
 * Answers the business SDK's questions about the app from resources, ApplicationInfo and
 * PackageManager. Each call reads them through HHDriverApplication, so nothing is cached, and any
 * call made before its onCreate throws.
 */
package com.peltelin.driver.app.service

import android.content.pm.ApplicationInfo
import com.didi.sdk.business.api.AppInfoServiceProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.R
import com.peltelin.driver.app.HHDriverApplication

/** The app's ids come from its settings (res/values/config.xml). */
@ServiceProvider(AppInfoServiceProvider::class)
class AppInfoServiceProviderImpl : AppInfoServiceProvider {

    private val app get() = HHDriverApplication.getInstance()

    override fun getAppId(): String = app.getString(R.string.hh_app_id)

    override fun getCompanyId(): String = app.getString(R.string.hh_company_id)

    override fun getPackageName(): String = app.packageName

    override fun getAppName(): String = app.getString(R.string.app_name)

    override fun getAppLauncherIcon(): Int = app.applicationInfo.icon

    /**
     * Reads as (flags and FLAG_DEBUGGABLE) != 0, since the infix and binds tighter than !=.
     */
    override fun isDebuggable(): Boolean = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override fun getHighlightColor(): Int = app.getColor(R.color.hh_highlight_color)

    override fun getAccessKeyId(): String = app.getString(R.string.hh_access_key_id)

    /**
     * Looks up the app's own package; versionName may be null.
     */
    override fun getAppVersion(): String? = app.packageManager.getPackageInfo(app.packageName, 0).versionName
    override fun isFunOrderEnabled(): Boolean = app.resources.getBoolean(R.bool.hh_fun_order_enabled)
}
