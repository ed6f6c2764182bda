package com.didi.sdk.business.core.carstatus.api;

/** The driver's online states. */
public interface OnlineStateBusinessServiceProvider {

    int STATE_OFFLINE = 0;
    int STATE_ONLINE = 1;

    static OnlineStateBusinessService getBusinessService() {
        return OnlineStateBusinessService.getInstance();
    }

    final class Provider {
        private Provider() {
        }

        /** The state the driver falls back to. */
        public static int getDefaultState() {
            return STATE_OFFLINE;
        }
    }
}
