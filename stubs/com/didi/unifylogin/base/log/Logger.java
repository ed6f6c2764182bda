// Stand-in for the unify-login SDK's logger: the system log.
package com.didi.unifylogin.base.log;

import android.util.Log;

public class Logger {

    public void info(String msg) {
        Log.i("UnifyLogin", msg);
    }
}
