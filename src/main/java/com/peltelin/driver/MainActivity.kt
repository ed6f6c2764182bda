package com.peltelin.driver

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.passport.sdk.hundredfiftyiqgnle.DriverLoginSdk
import com.peltelin.driver.home.HomeView
import com.peltelin.driver.other.privacy.PrivacyProtocolManager
import com.peltelin.driver.util.SignChecker

/**
 * The launcher: the home screen, once the app's signature is checked; the privacy protocol until the driver agrees,
 * and the sign-in page while the driver is signed out.
 */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(HomeView(this))
        val signChecker = SignChecker(packageName)
        if (!signChecker.checkValid(this, mapOf(packageName to getString(R.string.hh_apk_sign_sha1)))) {
            signChecker.showTipsDialog(this)
        }
        PrivacyProtocolManager.showIfNotSigned(this)
        if (!DriverLoginSdk.isLoggedIn()) DriverLoginSdk.startLoginPageSafe(this)
    }
}
