/*
 * A function object that copies one bundle's extras into each intent passed to it.
 */
package com.didi.sdk.business.core.broadorder

import android.content.Intent
import android.os.Bundle

internal class SerialBundleFunction(private val bundle: Bundle) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtras(bundle)
    }
}
