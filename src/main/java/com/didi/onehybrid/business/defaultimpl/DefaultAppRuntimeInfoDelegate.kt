/*
 * Offers one shared AppRuntimeInfoDelegate that adds no overrides to the interface.
 */
package com.didi.onehybrid.business.defaultimpl

import com.didi.onehybrid.api.delegate.AppRuntimeInfoDelegate

class DefaultAppRuntimeInfoDelegate private constructor():AppRuntimeInfoDelegate {

    companion object {
        /**
         * Only instance, since the constructor is private.
         */
        @JvmStatic
        val INSTANCE = DefaultAppRuntimeInfoDelegate()
    }

}
