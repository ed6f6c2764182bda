package com.didi.sdk.business.core.orderselector.view.widgets

import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.business.api.ServiceLocator

internal object KfSmartRefreshHeaderMSharedClosure2 : Function0<KVStorageServiceProvider.Storage?> {
    override fun invoke(): KVStorageServiceProvider.Storage? {
        return ServiceLocator.getInstance().getStorage("hh_orderselector_orderSelectorConfig")
    }
}
