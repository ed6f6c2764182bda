/*
 * Argument key under which popup banner fragments store their banner data.
 */
package com.peltelin.driver.home.banner.internal.fragment

internal const val KEY_DATA = "key_data"
