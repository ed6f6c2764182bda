/*
 * Checks that the channel is read from the market's content provider, and only after the privacy
 * protocol is signed. Market answers a query on path /item/5 with one row whose fifth column,
 * channel, names the package passed as the selection argument; any other path gives an empty
 * cursor. The test sets the device brand, registers Market under the market's authority, and
 * compares the channel before and after writing the signed flag.
 */
package com.didi.unifylogin.base.channel

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class HuaweiChannelTest {

    /** The Huawei market's data: the channel of the package that asks. */
    class Market : ContentProvider() {
        /**
         * args?.single() requires exactly one selection argument, so the channel reads
         * "channel-of-" followed by the asking package.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
                MatrixCursor(arrayOf("a", "b", "c", "d", "channel")).apply {
                    if (uri.path == "/item/5") addRow(arrayOf("", "", "", "", "channel-of-${args?.single()}"))
                }

        /**
         * Writes are not supported: they return null or 0 rows.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun channelIsAskedOfHuaweisMarketOnlyOnceThePrivacyProtocolIsAgreed() {
        val app = RuntimeEnvironment.getApplication()
        ShadowBuild.setBrand("HUAWEI")
        Robolectric.setupContentProvider(Market::class.java, "com.huawei.appmarket.commondata")
        // With the brand and provider set but no signed flag, no channel is returned.
        assertNull(HuaweiChannelUtil.getChannel())

        // commit() writes synchronously, so the next getChannel sees signed = true.
        app.getSharedPreferences("hh_privacy_protocol", Context.MODE_PRIVATE).edit().putBoolean("signed", true).commit()
        assertEquals("channel-of-${app.packageName}", HuaweiChannelUtil.getChannel())
    }
}
