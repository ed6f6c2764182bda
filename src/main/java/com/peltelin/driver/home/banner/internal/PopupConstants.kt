/*
 * A shared internal tag string named for the popup fragment.
 */
package com.peltelin.driver.home.banner.internal

internal const val TAG_FRAGMENT = "PopupFragment"
