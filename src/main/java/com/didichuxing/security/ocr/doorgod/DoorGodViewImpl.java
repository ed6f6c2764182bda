/*
 * Adapts the detection controller to the DoorGodView contract by forwarding each view call to the
 * CardDetectView captured in bindDetectView. Until a CardDetectView is bound, the setters do
 * nothing, isReady is false and wrapView returns null. isResultPage decides whether exit, retry,
 * the exit dialog and detection success go to the page listener with the session's page data, or
 * fall back to the base controller. Optional positive and negative Runnables replace the base
 * click handling until onResetView clears them. When CardDetectView.config.algoModelSwitch is off,
 * any requested tip is replaced by a fixed confirmation prompt.
 */
package com.didichuxing.security.ocr.doorgod;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.DetectResult;
import com.didi.safety.onesdk.business.detect.CardDetectView;
import com.didi.safety.onesdk.business.detect.DetectController;
import com.didi.safety.onesdk.business.detect.DetectOptions;
import com.didi.safety.onesdk.business.detect.DetectView;
import com.didi.safety.onesdk.util.TextUtil;
import com.didichuxing.security.ocr.OcrSession;

public class DoorGodViewImpl extends DetectController implements DoorGodView {
    private FragmentActivity activity;
    /**
     * When non-null, each Runnable replaces the matching base click handler; onResetView sets both
     * back to null.
     */
    private Runnable positiveAction;
    private Runnable negativeAction;
    private CardDetectView cardView;
    /**
     * Kept alongside the session passed to super so the overrides can read its page data when they
     * route to the page listener.
     */
    private OcrSession session;

    public DoorGodViewImpl(OcrSession session, FragmentActivity activity, com.didi.safety.onesdk.business.base.PageContext pushContext, DetectOptions param) {
        super(activity, pushContext, param, session);
        this.session = session;
    }

    @Override
    public void bindDetectView(DetectView cardView) {
        // The base controller gets the view first; a bound view that is not a CardDetectView
        // leaves cardView unchanged, so a null cardView stays null and every forwarding setter
        // stays a no-op.
        super.bindDetectView(cardView);
        if (cardView instanceof CardDetectView) {
            this.cardView = (CardDetectView) cardView;
        }
        // Runs before the confirm-stage branch; setTip does nothing while cardView is still null.
        setTip(CardDetectView.config.cardImgDesc);

        // In the confirm stage the tip goes straight to the card view: the configured description
        // when the model switch is on, a fixed confirmation text when it is off.
        if (isConfirmStage() && this.cardView != null) {
            if (CardDetectView.config.algoModelSwitch) {
                this.cardView.setTipText(CardDetectView.config.cardImgDesc);
            } else {
                this.cardView.setTipText("请确认是否使用该图片");
            }
        }

    }

    @Override
    public void showConfirmPage() {
        // A configured hint replaces the tip only when it is non-empty, and it is set before the
        // base confirm page shows; a null or empty hint keeps the current tip.
        if (!TextUtils.isEmpty(CardDetectView.config.confirmUploadPageHintWriting)) {
            setTip(TextUtil.format(CardDetectView.config.confirmUploadPageHintWriting));
        }
        super.showConfirmPage();
    }

    @Override
    public String getPageName() {
        // The result page reports its own page name, and every other state keeps the base name.
        if (isResultPage()) {
            return "resultpg";
        }
        return super.getPageName();
    }

    @Override
    protected void onExitClicked() {
        // On the result page, exit goes straight to the page listener with the session's page data
        // instead of the base exit flow.
        if (isResultPage()) {
            getPageListener().onExit(session.getPageData());
        } else {
            super.onExitClicked();
        }
    }

    @Override
    protected void showExitDialog(View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        if (isResultPage()) {
            getDialogHelper().showExitDialog(session.getPageData(), confirmListener, cancelListener);
        } else {
            super.showExitDialog(confirmListener, cancelListener);
        }
    }

    @Override
    protected void onRetry() {
        if (isResultPage()) {
            getPageListener().onRetake();
        } else {
            super.onRetry();
        }
    }

    @Override
    protected void onDetectSuccess(DetectResult result) {
        // On the result page the listener receives onCaptured and then onComplete with the same
        // result data, and the base success handling is skipped.
        if (isResultPage()) {
            getPageListener().onCaptured(result.data);
            getPageListener().onComplete(result.data, session.getPageData());
        } else {
            super.onDetectSuccess(result);
        }
    }

    public boolean isResultPage() {
        // True while previewing with a ready card view, or whenever a pending result exists; for
        // example, with preview stopped but a pending result held, this still counts as the result
        // page.
        return (isPreviewing() && isReady()) || getPendingResult() != null;
    }

    @Override
    protected void onResetView() {
        // Clearing the custom actions makes later clicks fall back to the base handlers.
        setPositiveAction(null);
        setNegativeAction(null);
        if (cardView != null) {
            // Both branches restore the tip according to the model switch, then refresh the card
            // view state.
            if (CardDetectView.config.algoModelSwitch) {
                cardView.setTipText(CardDetectView.config.cardImgDesc);
                cardView.refreshState();
            } else {
                cardView.setTipText("请确认使用该图片");
                cardView.refreshState();
            }
        }
    }

    @Override
    public void onPositiveClick() {
        if (positiveAction != null) {
            positiveAction.run();
        } else {
            super.onPositiveClick();
        }
    }

    @Override
    public void onNegativeClick() {
        if (negativeAction != null) {
            negativeAction.run();
        } else {
            super.onNegativeClick();
        }
    }

    public void setPositiveAction(Runnable positiveAction) {
        this.positiveAction = positiveAction;
    }

    public void setNegativeAction(Runnable negativeAction) {
        this.negativeAction = negativeAction;
    }


    public boolean isReady() {
        // Stays false until a CardDetectView has been bound.
        return cardView != null && cardView.isReady();
    }

    public View wrapView(View cameraView) {
        return cardView == null ? null : cardView.wrapView(cameraView);
    }

    public void setPreviewVisible(boolean visible) {
        if (cardView != null) {
            cardView.setPreviewVisible(visible);
        }
    }

    public void setTip(String tip) {
        if (cardView != null) {
            // With the model switch off, the tip argument is ignored and a fixed confirmation
            // prompt is shown.
            if (CardDetectView.config.algoModelSwitch) {
                cardView.setTipText(tip);
            } else {
                cardView.setTipText("请确认是否使用该图片");
            }
        }
    }

    public void setMessage(CharSequence message) {
        if (cardView != null) {
            cardView.setMessage(message);
        }
    }

    public void setHint(String hint) {
        if (cardView != null) {
            cardView.setHint(hint);
        }
    }

    public void setSubtitle(String subtitle) {
        if (cardView != null) {
            cardView.setSubtitle(subtitle);
        }
    }


    public void setLoadingVisible(boolean visible) {
        if (cardView != null) {
            cardView.setLoadingVisible(visible);
        }
    }

    public void setHintVisible(boolean visible) {
        if (cardView != null) {
            cardView.setHintVisible(visible);
        }
    }

    public void showDialog(String title,
                           String subTitle,
                           View.OnClickListener confirmListener,
                           View.OnClickListener cancelListener) {
        // Hands the title, subtitle and both listeners to the base dialog helper.
        getDialogHelper().showDialog(title, subTitle, confirmListener, cancelListener);
    }

    @Override
    public void reset() {
    }
}
