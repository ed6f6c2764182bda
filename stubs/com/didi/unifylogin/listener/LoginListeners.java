// Stand-in for the unify-login SDK's listener types.
package com.didi.unifylogin.listener;

import android.app.Activity;

public final class LoginListeners {

    private LoginListeners() {
    }

    /** Told when the driver signs in on the login page, and when the session ends. */
    public interface LoginListener {
        void onSuccess(Activity activity, String token);

        void onLogout();
    }

    public interface UpdatePhoneListener {
        void onSuccess(Activity activity);

        void onFailure();
    }

    public interface UpdatePasswordListener {
        void onSuccess(Activity activity);

        void onFailure();
    }

    /** Asked whether the driver agreed to the app's privacy protocol. */
    public interface PrivacyStateListener {
        boolean isPrivacyAgreed();
    }
}
