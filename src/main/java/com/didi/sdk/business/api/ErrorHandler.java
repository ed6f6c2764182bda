package com.didi.sdk.business.api;

import android.text.TextUtils;

/** Tells the driver of a failed request: its message as a toast. */
public class ErrorHandler {

    private static final ErrorHandler INSTANCE = new ErrorHandler();

    public static ErrorHandler getInstance() {
        return INSTANCE;
    }

    public void showError(String message) {
        if (!TextUtils.isEmpty(message)) ToastManager.getInstance().showToast(message);
    }
}
