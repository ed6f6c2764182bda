// Stand-in for the capture page controller of the maker's safety SDK: keeps the page's stage; no camera or detection runs.
package com.didi.safety.onesdk.business.detect;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.DetectResult;
import com.didi.safety.onesdk.business.base.PageContext;
import com.didichuxing.security.ocr.OcrSession;

/**
 * The stages: detecting (a view bound), then, with a result, the confirm page that previews it. Positive confirms
 * the result, negative or retry goes back to detecting, exit asks first and then leaves.
 */
public class DetectController {

    /** The page's dialogs. */
    public class DialogHelper {
        public void showExitDialog(Bundle pageData, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
            showDialog("Leave this page?", null, confirmListener, cancelListener);
        }

        public void showDialog(String title, String subTitle, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
            new AlertDialog.Builder(activity).setTitle(title).setMessage(subTitle)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        if (confirmListener != null) confirmListener.onClick(null);
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                        if (cancelListener != null) cancelListener.onClick(null);
                    })
                    .show();
        }
    }

    private final FragmentActivity activity;
    private final PageContext pageContext;
    private final OcrSession session;
    private final DialogHelper dialogHelper = new DialogHelper();
    private DetectResult pendingResult;
    private boolean confirmStage;

    public DetectController(FragmentActivity activity, PageContext pageContext, DetectOptions options, OcrSession session) {
        this.activity = activity;
        this.pageContext = pageContext;
        this.session = session;
    }

    public void bindDetectView(DetectView view) {
        activity.setContentView(view);
    }

    public void showConfirmPage() {
        confirmStage = true;
    }

    public String getPageName() {
        return confirmStage ? "confirmpg" : "detectpg";
    }

    protected void onExitClicked() {
        showExitDialog(v -> getPageListener().onExit(session.getPageData()), null);
    }

    protected void showExitDialog(View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        getDialogHelper().showExitDialog(session.getPageData(), confirmListener, cancelListener);
    }

    protected void onRetry() {
        pendingResult = null;
        confirmStage = false;
        onResetView();
    }

    protected void onDetectSuccess(DetectResult result) {
        pendingResult = result;
        showConfirmPage();
    }

    protected void onResetView() {
    }

    public void onPositiveClick() {
        if (pendingResult != null) {
            getPageListener().onCaptured(pendingResult.data);
            getPageListener().onComplete(pendingResult.data, session.getPageData());
        }
    }

    public void onNegativeClick() {
        onRetry();
    }

    public boolean isConfirmStage() {
        return confirmStage;
    }

    /** The confirm page previews the result. */
    public boolean isPreviewing() {
        return confirmStage;
    }

    public Object getPendingResult() {
        return pendingResult;
    }

    public PageContext.PageListener getPageListener() {
        return pageContext.getPageListener();
    }

    public DialogHelper getDialogHelper() {
        return dialogHelper;
    }
}
