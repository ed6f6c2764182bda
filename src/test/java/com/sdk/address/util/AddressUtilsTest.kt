/*
 * Robolectric checks of the address helpers: common request params, resized image urls, the
 * confirm page's entrance name, network-error detection, and colour strings applied to a TextView
 * and a GradientDrawable.
 */
package com.sdk.address.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.sdk.poibase.PoiSelectParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
class AddressUtilsTest {

    @Test
    fun requestParamsImageUrlsEntrancePagesAndStyleColours() {
        // With a null second argument exactly these five keys come back, and lang follows the
        // Robolectric default locale, en-US.
        val params = AddressParamUtil.buildCommonParams(RuntimeEnvironment.getApplication(), null)
        assertEquals(setOf("appversion", "channel", "datatype", "time", "lang"), params.keys)
        assertEquals("en-US", params["lang"])

        assertEquals("", ImageResizeUtil.getResizedUrl(null, 1, 2))
        // The resize query is appended with width then height, here 30 and 40.
        assertEquals("http://a/i.png?x-s3-process=image/resize,m_fixed,w_30,h_40", ImageResizeUtil.getResizedUrl("http://a/i.png", 30, 40))

        val param = PoiSelectParam<Any, Any>().apply { confirmEntrancePage = "home" }
        assertEquals("home", AddressPageUtil.getConfirmEntrancePage(param))
        // Page type 3 wins over confirmEntrancePage, which is still "home".
        param.entranceDepartureConfirmPageType = 3
        assertEquals("orderblock", AddressPageUtil.getConfirmEntrancePage(param))

        // Detection looks at the cause: a ConnectException inside an IOException counts, while a
        // plain IOException with an HTTP message does not.
        assertTrue(NetErrorUtil.isNetworkError(IOException(ConnectException("refused"))))
        assertFalse(NetErrorUtil.isNetworkError(IOException("HTTP 500")))

        val label = TextView(RuntimeEnvironment.getApplication())
        ViewStyleUtils.setTextColor(label, "#80112233")
        assertEquals(0x80112233.toInt(), label.currentTextColor)
        // Color.parseColor would accept "red", yet this call leaves the previous colour in place.
        ViewStyleUtils.setTextColor(label, "red")
        assertEquals(0x80112233.toInt(), label.currentTextColor)
        ViewStyleUtils.setTextColor(label, "#FFFFFF")
        assertEquals(Color.WHITE, label.currentTextColor)
        val background = GradientDrawable()
        // Six hex digits get full alpha, so #112233 becomes 0xFF112233.
        ViewStyleUtils.setBackgroundColor(background, "#112233")
        assertEquals(0xFF112233.toInt(), background.color!!.defaultColor)
        ViewStyleUtils.setBackgroundColor(background, "#FFFFFFFF")
        assertEquals(Color.WHITE, background.color!!.defaultColor)
    }
}
