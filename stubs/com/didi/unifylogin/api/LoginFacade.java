// Stand-in for the unify-login (passport) SDK's facade: a plain sign-in on its own page, no passport server.
package com.didi.unifylogin.api;

import android.content.Context;
import android.text.TextUtils;

import com.didi.unifylogin.base.channel.HuaweiChannelUtil;
import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.ListenerManager;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.store.LoginStore;

public final class LoginFacade {

    private static final LoginActions ACTIONS = new LoginActions();
    private static final LoginInfo INFO = new LoginInfo();
    private static final LoginConfig CONFIG = new LoginConfig();
    private static final LoginSetup SETUP = new LoginSetup();

    private LoginFacade() {
    }

    public static LoginActions getLoginActions() {
        return ACTIONS;
    }

    public static LoginInfo getLoginInfo() {
        return INFO;
    }

    public static LoginConfig getConfig() {
        return CONFIG;
    }

    public static LoginSetup getSetup() {
        return SETUP;
    }

    /** The SDK's pages. */
    public static final class LoginActions {
        public void startLogin(Context context) {
            OneLoginActivity.start(context, OneLoginActivity.MODE_LOGIN, 0);
        }

        public void startLoginWithType(Context context, int loginType) {
            OneLoginActivity.start(context, OneLoginActivity.MODE_LOGIN, loginType);
        }

        public void openLoginPage(Context context) {
            startLogin(context);
        }

        public void launchLogin(Context context, int loginType) {
            startLoginWithType(context, loginType);
        }

        public void updatePhone(Context context, LoginListeners.UpdatePhoneListener listener) {
            ListenerManager.setUpdatePhoneListener(listener);
            OneLoginActivity.start(context, OneLoginActivity.MODE_PHONE, 0);
        }

        public void updatePassword(Context context, LoginListeners.UpdatePasswordListener listener) {
            ListenerManager.setUpdatePasswordListener(listener);
            OneLoginActivity.start(context, OneLoginActivity.MODE_PASSWORD, 0);
        }
    }

    /** The kept session. */
    public static final class LoginInfo {
        public boolean isLoggedIn() {
            return !TextUtils.isEmpty(LoginStore.getInstance().getToken());
        }

        public String getToken() {
            return LoginStore.getInstance().getToken();
        }

        public String getAccountId() {
            return LoginStore.getInstance().getUid();
        }

        public int getLoginMode() {
            return LoginStore.getInstance().getLoginType();
        }

        public boolean hasLoginType(int loginType) {
            return isLoggedIn() && getLoginMode() == loginType;
        }

        public String getPhone() {
            return LoginStore.getInstance().getPhone();
        }

        public void setPhone(String phone) {
            LoginStore.getInstance().setPhone(phone);
        }
    }

    public static final class LoginConfig {
        private String accessKey;

        public void setAccessKey(String accessKey) {
            this.accessKey = accessKey;
        }
    }

    public static final class LoginSetup {
        public void init(Context context) {
            LoginStore.getInstance().init(context);
            HuaweiChannelUtil.init(context);
        }

        public void setLoginListener(LoginListeners.LoginListener listener) {
            ListenerManager.setLoginListener(listener);
        }

        public void setPrivacyStateListener(LoginListeners.PrivacyStateListener listener) {
            ListenerManager.setPrivacyStateListener(listener);
        }
    }
}
