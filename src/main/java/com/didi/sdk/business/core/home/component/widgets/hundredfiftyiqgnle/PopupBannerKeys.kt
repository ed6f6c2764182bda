/*
 * Bundle key under which popup banner data is stored and read back.
 */
package com.didi.sdk.business.core.home.component.widgets.hundredfiftyiqgnle

const val KEY_DATA = "key_data"
