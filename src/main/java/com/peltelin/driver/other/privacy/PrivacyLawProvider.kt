/*
 * Gives the driver info service a fixed law list passed in at construction.
 */
package com.peltelin.driver.other.privacy

import com.didi.sdk.business.api.DriverInfoServiceInitConfig
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.PrivacyProtocolService

class PrivacyLawProvider(private val lawList: List<DriverInfoServiceProvider.Law>) : DriverInfoServiceInitConfig {

    override fun getLawList() = lawList

    override fun isPrivacyProtocolSigned(): Boolean {
        // Asks the shared protocol service each time instead of caching the signed state.
        return PrivacyProtocolService.getInstance().isSigned()
    }
}
