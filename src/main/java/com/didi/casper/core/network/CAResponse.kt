/*
 * Downloaded body bytes, read from a successful OkHttp response.
 */
package com.didi.casper.core.network

class CAResponse {
    var bytes: ByteArray? = null
}
