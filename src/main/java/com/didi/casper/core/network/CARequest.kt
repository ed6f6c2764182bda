/*
 * Request for a template download; converted to a GET request.
 */
package com.didi.casper.core.network

class CARequest {
    var url: String? = null
}
