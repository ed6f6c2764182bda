/*
 * Adapts a nullable Android WebView permission request to IPermissionRequest, passing each query
 * and each grant or deny call straight to the wrapped request.
 */
package com.didi.onehybrid.android.lorrorix

import android.net.Uri
import android.webkit.PermissionRequest
import com.didi.onehybrid.api.wrapper.IPermissionRequest

class PermissionRequestImpl : IPermissionRequest {
    /**
     * When this is null, every getter returns null and grant and deny do nothing, through the safe
     * calls.
     */
    private val request: PermissionRequest?

    constructor(request: PermissionRequest?) {
        this.request = request
    }
    fun getPermissionRequest(): PermissionRequest? { return this.request }
    override fun getOriginEntity(): Uri? { return this.request?.getOrigin() }
    override fun getResources(): Array<String>? { return this.request?.getResources() }
    override fun grant(resources: Array<String>?) { this.request?.grant(resources) }
    override fun deny() { this.request?.deny() }
    override fun getRequest(): Any? { return this.request }
}
