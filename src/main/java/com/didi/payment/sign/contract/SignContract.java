/*
 * Declares two view interfaces through which signing results reach a UI. SignActivityView reports
 * a sign status, failures, messages with or without a logo, error text and toasts, dismisses
 * loading and exposes its Context and FragmentActivity. SignInfoView receives sign info with a
 * numeric flag, auto-pay info with a popup flag, integer status, code and error values, and a
 * final SignResultInfo.
 */
package com.didi.payment.sign.contract;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.sign.sdk.sign.SignResultInfo;
import com.didi.payment.sign.server.bean.AutoPayInfo;
import com.didi.payment.sign.server.bean.SignInfo;
import com.didi.payment.sign.sdk.server.bean.SignStatus;

public interface SignContract {

    interface SignActivityView {

        void showSignStatus(SignStatus signStatus);

        void showFailure(String error);

        void showMessage(String message);

        void showMessage(String message, boolean hasLogo);

        void showErrorMessage(String errorMsg);

        void showToast(String msg);

        void dismissLoading();

        Context getContext();

        FragmentActivity getActivity();
    }


    interface SignInfoView {

        void showSignInfo(SignInfo signInfo,int unionPlatformTriplePayFlag);

        void showAutoPayInfo(AutoPayInfo autoPayInfo, boolean hasAutoPayPopup);

        void showStatus(int signedStatus);

        void showCode(int signedCode);

        void showError(int errorNo);

        void showSignResult(SignResultInfo signResult);
    }
}
