/*
 * Exposes a LogSource's label as a ValueSupplier, reading the property anew on every get call.
 */
package com.didi.sdk.foundation.logger

import com.didi.sdk.business.api.LogSource
import com.didi.sdk.logging.util.ValueSupplier

internal class LoggerLabelAdapter<T>(private val source: LogSource) : ValueSupplier<String?> {

    override fun get(): String? = source.label

}
