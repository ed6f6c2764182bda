/*
 * Static facade over the unified login library for the driver app: each method forwards to
 * LoginFacade's actions, info, config or setup objects, or to LoginStore and LoginCacheUtils, and
 * keeps no state of its own. Methods that open login or update screens pass their context through
 * resolveContext, so a null context becomes the application context.
 */
package com.didi.sdk.foundation.passport.sdk.hundredfiftyiqgnle;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.Logger;
import com.didi.unifylogin.api.LoginFacade;
import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.utils.LoginCacheUtils;

/**
 * 这是Driver端接入的登录SDK
 * <p>
 * 所有方法直接调用了 unify-login-sdk 的方法
 */
public class DriverLoginSdk {

    private static final String TAG = "DriverLoginSdk";

    /**
     * Only success is reported; a failed phone or password update reaches no callback.
     */
    public interface UpdateCallback {
        void onSuccess(Activity activity);
    }

    /**
     * A SecurityException from starting the login activity is logged and swallowed, so the caller
     * gets no sign that the screen did not open; other exceptions still propagate.
     */
    public static void startLoginPageSafe(Context c) {
        try {
            LoginFacade.getLoginActions().startLogin(resolveContext(c));
        } catch (SecurityException e) {
            Logger.getInstance().error(TAG, "java.lang.SecurityException: Not allowed to start new login activity!", null);
        }
    }

    /**
     * Uses the same guard as startLoginPageSafe and passes the login type through.
     */
    public static void startLoginWithTypeSafe(Context c, int type) {
        try {
            LoginFacade.getLoginActions().startLoginWithType(resolveContext(c), type);
        } catch (SecurityException e) {
            Logger.getInstance().error(TAG, "java.lang.SecurityException: Not allowed to start new login activity!", null);
        }
    }

    /**
     * Unlike the safe variants, this calls openLoginPage and lets a SecurityException reach the
     * caller.
     */
    public static void startLoginPage(Context c) {
        LoginFacade.getLoginActions().openLoginPage(resolveContext(c));
    }

    public static void exitLogin() {
        // Logs out through LoginStore directly rather than through LoginFacade.
        com.didi.unifylogin.store.LoginStore.getInstance().logout();
    }

    public static int getLoginMode() {
        return LoginFacade.getLoginInfo().getLoginMode();
    }

    public static boolean isLoggedIn() {
        return LoginFacade.getLoginInfo().isLoggedIn();
    }

    public static void setPhone(String phone) {
        try {
            // Any exception from the library is caught and logged together with the phone number,
            // so this call never throws.
            LoginFacade.getLoginInfo().setPhone(phone);
        } catch (Exception e) {
            Logger.getInstance().info(TAG, "handleRegisterFromPassenger set phone fail, phone:" + phone);
        }
    }

    public static void setLoginType(int loginType) {
        com.didi.unifylogin.store.LoginStore.getInstance().setLoginType(loginType);
    }

    public static void setSessionToken(String utoken) {
        com.didi.unifylogin.store.LoginStore.getInstance().setToken(utoken);
    }

    public static void setUid(String uid) {
        com.didi.unifylogin.store.LoginStore.getInstance().setUid(uid);
    }

    public static void setDriverId(long driverId) {
        com.didi.unifylogin.store.LoginStore.getInstance().setDriverId(driverId);
    }

    public static void clearLoginCache() {
        LoginCacheUtils.clear();
    }

    public static String getLoginActivityName() {
        return OneLoginActivity.class.getName();
    }


    public static void updatePhone(Context c, final UpdateCallback callback) {
        Logger.getInstance().info(TAG, "start update phone number!");
        // The listener logs, then hands the activity to the callback if one was given; a null
        // callback is allowed.
        LoginFacade.getLoginActions().updatePhone(resolveContext(c), new LoginListeners.UpdatePhoneListener() {
            @Override
            public void onSuccess(Activity activity) {
                Logger.getInstance().info(TAG, "driver login sdk update phone number success!");
                if (callback != null) {
                    callback.onSuccess(activity);
                }
            }

            @Override
            public void onFailure() {

            }

        });
    }

    public static void updatePassword(Context c, final UpdateCallback callback) {
        Logger.getInstance().info(TAG, "start update password!");
        // Follows the same pattern as updatePhone, for the password flow.
        LoginFacade.getLoginActions().updatePassword(resolveContext(c), new LoginListeners.UpdatePasswordListener() {
            @Override
            public void onSuccess(Activity activity) {
                Logger.getInstance().info(TAG, "driver login sdk update password success!");
                if (callback != null) {
                    callback.onSuccess(activity);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    public static void setAccessKey(String accessKey) {
        // A null or empty key is ignored, and any key already configured stays in place.
        if (!TextUtils.isEmpty(accessKey)) {
            LoginFacade.getConfig().setAccessKey(accessKey);
        }
    }

    public static void initLoginSdk(Context context) {
        LoginFacade.getSetup().init(context);
    }

    public static boolean hasLoginType(int loginType) {
        return LoginFacade.getLoginInfo().hasLoginType(loginType);
    }
    public static void setLoginListener(LoginListeners.LoginListener listener) {
        LoginFacade.getSetup().setLoginListener(listener);
    }
    public static void startLoginWithType(Context context, int loginType) {
        // The context is passed as given, without resolveContext, and the call goes to launchLogin
        // rather than startLoginWithType.
        LoginFacade.getLoginActions().launchLogin(context, loginType);
    }

    private static Context resolveContext(Context context) {
        // A null context falls back to the application context from ContextProviderService; a
        // non-null context is returned unchanged.
        return context != null ? context : ContextProviderService.getInstance().getAppContext();
    }
}
