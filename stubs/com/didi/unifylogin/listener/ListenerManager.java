// Stand-in for the unify-login SDK's listener registry: the listeners the app set and those of the open update page.
package com.didi.unifylogin.listener;

public final class ListenerManager {

    private static LoginListeners.LoginListener loginListener;
    private static LoginListeners.PrivacyStateListener privacyStateListener;
    private static LoginListeners.UpdatePhoneListener updatePhoneListener;
    private static LoginListeners.UpdatePasswordListener updatePasswordListener;

    private ListenerManager() {
    }

    public static LoginListeners.LoginListener getLoginListener() {
        return loginListener;
    }

    public static void setLoginListener(LoginListeners.LoginListener listener) {
        loginListener = listener;
    }

    public static LoginListeners.PrivacyStateListener getPrivacyStateListener() {
        return privacyStateListener;
    }

    public static void setPrivacyStateListener(LoginListeners.PrivacyStateListener listener) {
        privacyStateListener = listener;
    }

    public static LoginListeners.UpdatePhoneListener getUpdatePhoneListener() {
        return updatePhoneListener;
    }

    public static void setUpdatePhoneListener(LoginListeners.UpdatePhoneListener listener) {
        updatePhoneListener = listener;
    }

    public static LoginListeners.UpdatePasswordListener getUpdatePasswordListener() {
        return updatePasswordListener;
    }

    public static void setUpdatePasswordListener(LoginListeners.UpdatePasswordListener listener) {
        updatePasswordListener = listener;
    }
}
