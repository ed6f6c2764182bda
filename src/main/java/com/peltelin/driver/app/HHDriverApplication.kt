package com.peltelin.driver.app

import android.app.Application

class HHDriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: HHDriverApplication

        @JvmStatic
        fun getInstance(): HHDriverApplication = instance
    }
}
