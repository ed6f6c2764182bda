// Stand-in for the card capture view of the maker's safety SDK: plain texts, a loading bar and the camera's view.
package com.didi.safety.onesdk.business.detect;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class CardDetectView extends DetectView {

    /** The page's texts and switches from the SDK's config. */
    public static class Config {
        public String cardImgDesc;
        public boolean algoModelSwitch = true;
        public String confirmUploadPageHintWriting;
    }

    public static Config config = new Config();

    private final TextView tip;
    private final TextView subtitle;
    private final TextView message;
    private final TextView hint;
    private final ProgressBar loading;
    private View preview;

    public CardDetectView(Context context) {
        super(context);
        tip = add(new TextView(context));
        subtitle = add(new TextView(context));
        message = add(new TextView(context));
        hint = add(new TextView(context));
        loading = add(new ProgressBar(context));
        loading.setVisibility(GONE);
    }

    private <V extends View> V add(V view) {
        addView(view);
        return view;
    }

    public void setTipText(String text) {
        tip.setText(text);
    }

    public void refreshState() {
        invalidate();
    }

    /** Ready once the camera's view is in it. */
    public boolean isReady() {
        return preview != null;
    }

    public View wrapView(View cameraView) {
        preview = cameraView;
        addView(cameraView, 0);
        return this;
    }

    public void setPreviewVisible(boolean visible) {
        if (preview != null) preview.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMessage(CharSequence text) {
        message.setText(text);
    }

    public void setHint(String text) {
        hint.setText(text);
    }

    public void setSubtitle(String text) {
        subtitle.setText(text);
    }

    public void setLoadingVisible(boolean visible) {
        loading.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setHintVisible(boolean visible) {
        hint.setVisibility(visible ? VISIBLE : GONE);
    }
}
