/*
 * Wraps a page's permission request to grant or deny its resources.
 */
package com.didi.onehybrid.api.wrapper

interface IPermissionRequest {
    fun getOriginEntity(): Any?
    fun getResources(): Array<String>?
    fun grant(resources: Array<String>?)
    fun deny()
    fun getRequest(): Any?
}
