/*
 * Abstract source of UserEXPRepository objects; its companion lazily creates a
 * DefaultServiceLocator and keeps returning it.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.hundredfiftyiqgnle.UserEXPRepository

abstract class UserParticipationServiceLocator {
    abstract fun getUserParticipationServiceLocator(context: Context): UserEXPRepository

    companion object {
        private var instance: UserParticipationServiceLocator? = null
        /**
         * The first call fills the field and later calls return the same locator.
         */
        fun instance(): UserParticipationServiceLocator {
            if (instance == null) {
                instance = DefaultServiceLocator()
            }
            return instance!!
        }
    }
}
