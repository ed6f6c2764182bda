package com.didi.sdk.business.api.upgrade

/** An [UpgradeConfig] with the SDK's defaults. */
abstract class SimpleUpgradeConfigAdapter : UpgradeConfig {

    override fun getCustomLoadingDialogFactory(): ILoadingDialogFactory? = null
}
