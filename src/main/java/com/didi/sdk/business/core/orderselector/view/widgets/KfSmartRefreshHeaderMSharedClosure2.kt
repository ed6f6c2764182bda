/*
 * On each invoke, this function object asks the key-value storage service to create the named
 * order selector config storage; the result may be null.
 */
package com.didi.sdk.business.core.orderselector.view.widgets

import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.api.KVStorageServiceProvider

internal object KfSmartRefreshHeaderMSharedClosure2 : Function0<KVStorageServiceProvider.Storage?> {
    override fun invoke(): KVStorageServiceProvider.Storage? {
        return KVStorageService.getInstance().createKVStorage("hh_orderselector_orderSelectorConfig")
    }
}
