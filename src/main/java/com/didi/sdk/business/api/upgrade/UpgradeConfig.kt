package com.didi.sdk.business.api.upgrade

/** How the app checks for and installs its upgrades. */
interface UpgradeConfig {

    fun getHost(): String

    /** The dialog shown while an upgrade is being checked for; null for the SDK's own. */
    fun getCustomLoadingDialogFactory(): ILoadingDialogFactory?
}
