/*
 * Abstract source of UserExpCarCircleRepository objects; its companion lazily creates one
 * CarCircleServiceLocator and returns that same object on every later call.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.hundredfiftyiqgnle.UserExpCarCircleRepository

abstract class UserExpCarCircleServiceLocator {
    abstract fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository

    companion object {
        private var instance: UserExpCarCircleServiceLocator? = null
        /**
         * The first call creates the locator and later calls reuse it; nothing here replaces or
         * clears it.
         */
        fun instance(): UserExpCarCircleServiceLocator {
            if (instance == null) {
                instance = CarCircleServiceLocator()
            }
            return instance!!
        }
    }
}
