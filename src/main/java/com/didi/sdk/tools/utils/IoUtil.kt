/*
 * Closes a nullable Closeable, swallowing close failures, and returns the receiver.
 */
package com.didi.sdk.tools.utils

import java.io.Closeable

/**
 * 静默关闭IO
 */
fun Closeable?.closeQuietly() = this?.apply {
    runCatching {
        close()
    }
}
