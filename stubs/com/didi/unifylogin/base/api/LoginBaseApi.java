// Stand-in for the unify-login SDK's base services: its logger.
package com.didi.unifylogin.base.api;

import com.didi.unifylogin.base.log.Logger;

public final class LoginBaseApi {

    private static final Logger LOGGER = new Logger();

    private LoginBaseApi() {
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
