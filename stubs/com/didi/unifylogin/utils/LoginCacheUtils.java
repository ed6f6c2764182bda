// Stand-in for the unify-login SDK's cache helper: forgets the kept session without telling anyone.
package com.didi.unifylogin.utils;

import com.didi.unifylogin.store.LoginStore;

public final class LoginCacheUtils {

    private LoginCacheUtils() {
    }

    public static void clear() {
        LoginStore.getInstance().clear();
    }
}
