// Stand-in for the Hebe finance SDK: the answers of its password-free (monthly pay) page.
package com.xiaojukeji.finance.hebe;

public interface IHebeCallBack {

    interface FreePwdCallBack {
        void onComplete();

        void onCancel();

        void onFail();
    }
}
