package com.didi.payment.base.view;

/**
 * The pay SDK's dialog: its OK button's listener.
 */
public class PayDialog {

    public interface OnOkListener {
        void onOk();
    }
}
