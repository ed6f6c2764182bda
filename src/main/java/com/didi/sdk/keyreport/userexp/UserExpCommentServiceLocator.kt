/*
 * Abstract source of UserExpCommentRepository objects; its companion lazily creates a
 * UserExpCommentServiceLocator2 and hands out that one object from then on.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.hundredfiftyiqgnle.UserExpCommentRepository

abstract class UserExpCommentServiceLocator {
    abstract fun getCommentServiceLocator(context: Context): UserExpCommentRepository

    companion object {
        private var instance: UserExpCommentServiceLocator? = null
        /**
         * Only the first call constructs the locator; later calls return the stored instance.
         */
        fun instance(): UserExpCommentServiceLocator {
            if (instance == null) {
                instance = UserExpCommentServiceLocator2()
            }
            return instance!!
        }
    }
}
