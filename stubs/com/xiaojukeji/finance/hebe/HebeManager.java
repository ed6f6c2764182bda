// Stand-in for the Hebe finance SDK (billing): no password-free pay is opened; it answers cancel unless a test sets the answer.
package com.xiaojukeji.finance.hebe;

import android.app.Activity;

public final class HebeManager {

    /** The answers a test may set. */
    public enum Answer { COMPLETE, CANCEL, FAIL }

    private static final HebeManager INSTANCE = new HebeManager();

    private Answer answer = Answer.CANCEL;

    public static HebeManager getInstance() {
        return INSTANCE;
    }

    /** For a test's own call only. */
    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    public void openFreePwd(Activity activity, IHebeCallBack.FreePwdCallBack callBack) {
        switch (answer) {
            case COMPLETE:
                callBack.onComplete();
                break;
            case FAIL:
                callBack.onFail();
                break;
            default:
                callBack.onCancel();
        }
    }
}
