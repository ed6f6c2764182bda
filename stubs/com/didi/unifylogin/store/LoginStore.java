// Stand-in for the unify-login SDK's session store: the session lives in the SDK's own preferences, no passport server.
package com.didi.unifylogin.store;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.didi.unifylogin.listener.ListenerManager;
import com.didi.unifylogin.listener.LoginListeners;

import java.util.UUID;

public final class LoginStore {

    private static final LoginStore INSTANCE = new LoginStore();

    private SharedPreferences prefs;

    private LoginStore() {
    }

    public static LoginStore getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("unify_login", Context.MODE_PRIVATE);
    }

    /** Signs the phone in with a new session token; the app's login listener is told. */
    public void login(Activity page, String phone, int loginType) {
        String token = UUID.randomUUID().toString();
        prefs.edit().putString("phone", phone).putInt("login_type", loginType).putString("token", token).apply();
        LoginListeners.LoginListener listener = ListenerManager.getLoginListener();
        if (listener != null) listener.onSuccess(page, token);
    }

    /** Ends the session; the app's login listener is told. */
    public void logout() {
        clear();
        LoginListeners.LoginListener listener = ListenerManager.getLoginListener();
        if (listener != null) listener.onLogout();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }

    public String getToken() {
        return prefs.getString("token", null);
    }

    public void setToken(String token) {
        prefs.edit().putString("token", token).apply();
    }

    public String getUid() {
        return prefs.getString("uid", null);
    }

    public void setUid(String uid) {
        prefs.edit().putString("uid", uid).apply();
    }

    public void setDriverId(long driverId) {
        prefs.edit().putLong("driver_id", driverId).apply();
    }

    public int getLoginType() {
        return prefs.getInt("login_type", 0);
    }

    public void setLoginType(int loginType) {
        prefs.edit().putInt("login_type", loginType).apply();
    }

    public String getPhone() {
        return prefs.getString("phone", null);
    }

    public void setPhone(String phone) {
        prefs.edit().putString("phone", phone).apply();
    }
}
