package com.peltelin.driver.app

import android.content.Context

/** The signed-in session: the token the sign-in kept in the app's preferences ("" while signed out). */
object AppSession {

    @JvmStatic
    fun getToken(): String =
        HHDriverApplication.getInstance().getSharedPreferences("hh_driver_info", Context.MODE_PRIVATE)
            .getString("token", null) ?: ""
}
