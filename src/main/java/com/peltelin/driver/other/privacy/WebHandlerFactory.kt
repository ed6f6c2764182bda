/*
 * Function object that returns a new web handler on every invocation.
 */
package com.peltelin.driver.other.privacy

internal object WebHandlerFactory: () -> PrivacyProtocolManager.WebHandler {

    override fun invoke(): PrivacyProtocolManager.WebHandler {
        return PrivacyProtocolManager.WebHandler()
    }
}
