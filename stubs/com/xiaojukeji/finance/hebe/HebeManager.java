// Stand-in for the Hebe finance SDK (billing): no password-free pay page is opened; every opening answers cancel.
package com.xiaojukeji.finance.hebe;

import android.app.Activity;

public final class HebeManager {

    private static final HebeManager INSTANCE = new HebeManager();

    public static HebeManager getInstance() {
        return INSTANCE;
    }

    public void openFreePwd(Activity activity, IHebeCallBack.FreePwdCallBack callBack) {
        callBack.onCancel();
    }
}
