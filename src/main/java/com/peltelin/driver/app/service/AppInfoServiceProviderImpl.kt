package com.peltelin.driver.app.service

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
}
