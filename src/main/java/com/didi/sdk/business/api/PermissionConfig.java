/*
 * Built only through its Builder; PermissionManager.init reads the package-private fields and
 * calls the callback's onReady at once when one is set.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/** How the app sets up the permission SDK: its Application, its type, and who hears that the SDK is ready. */
public class PermissionConfig {

    /**
     * Called once per PermissionManager.init call, on the calling thread.
     */
    public interface Callback {
        void onReady();
    }

    /**
     * Fields left unset on the Builder stay null, or 0 for type; build checks none of them.
     */
    final Application context;
    final int type;
    final Callback callback;

    private PermissionConfig(Builder builder) {
        context = builder.context;
        type = builder.type;
        callback = builder.callback;
    }

    public static class Builder {
        private Application context;
        private int type;
        private Callback callback;

        public Builder context(Application context) {
            this.context = context;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public PermissionConfig build() {
            return new PermissionConfig(this);
        }
    }
}
