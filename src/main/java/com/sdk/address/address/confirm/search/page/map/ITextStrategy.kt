/*
 * Contract for a pluggable transformation that maps one string to another.
 */
package com.sdk.address.address.confirm.search.page.map

interface ITextStrategy {

    fun transform(text: String): String

}
