package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.AbManager
import com.didi.sdk.foundation.net.hundredfiftyiqgnle.PrivacyParamsApollo
import com.didichuxing.apollo.sdk.IExperiment

/**
 * The requests' privacy settings, from the toggle `kfdriver_privacy_remove_params`: whether the new privacy rules
 * apply, and which headers and params (its params `remove_headers`, `remove_params`) the requests to which urls
 * (`remove_urls`, url prefixes) drop; each a list split by commas.
 */
class NetRequestManager private constructor() {

    fun isNewPrivacyAllowed() = PrivacyParamsApollo.isAllowNewPrivacy()

    fun config(): NetRequestManager? = this

    fun privacyRemoveConfig() = PrivacyRemoveConfig(AbManager.getInstance().getToggle("kfdriver_privacy_remove_params").experiment)

    class PrivacyRemoveConfig(experiment: IExperiment) {
        private val urls = experiment.list("remove_urls")
        private val headers = experiment.list("remove_headers")
        private val params = experiment.list("remove_params")

        fun isHeaderRemoveUrl(url: String) = urls.any { url.startsWith(it) }

        fun shouldRemoveHeader(key: String, url: String) = key in headers

        fun isParamRemoveUrl(url: String) = isHeaderRemoveUrl(url)

        fun shouldRemoveParam(key: String, url: String) = key in params

        private fun IExperiment.list(name: String) = getParam(name, "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
    }

    companion object {
        private val instance = NetRequestManager()

        @JvmStatic
        fun get() = instance
    }
}
