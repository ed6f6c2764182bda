package com.peltelin.driver

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.home.HomeView

/** The launcher: the home screen. */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(HomeView(this))
    }
}
