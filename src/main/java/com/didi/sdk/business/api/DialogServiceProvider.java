package com.didi.sdk.business.api;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.didi.sdk.business.api.hundredfiftyiqgnle.hundredfiftyiqgnle.DialogConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Shows the app's dialogs in the style its config names. */
public interface DialogServiceProvider {

    void init(DialogConfig config);

    DialogConfig getDialogConfig();

    /** Shows the dialog on the context's Activity; null when the context has none. */
    DialogFragment showDialog(Context context, DialogInfo dialogInfo);

    /** Closes the dialog shown last, if it is still open. */
    void dismissDialog();

    /** A dialog that its opener closes. */
    interface DialogHandle {
        void dismiss();
    }

    /** Makes the dialog of one style. */
    interface DialogFactory {
        DialogFragment create(DialogInfo dialogInfo);
    }

    /** Told of a button's click: its id, its index and its text. */
    interface OnClickListener {
        void onClick(int which, int position, String title);
    }

    /** Told of a button's click, as {@link OnClickListener}. */
    interface ClickListener extends OnClickListener {
    }

    /** Told whether the driver took the dialog's first button (id 1) or another: the button's text, no data, the title. */
    interface Callback<T> {
        void onSuccess(String key, T data, String message);

        void onFail(String key, T data, String message);
    }

    /** What a dialog shows; the server sends it in this form too. */
    class DialogInfo {
        public String title;
        public String content;
        public String icon;
        public String highlightColor;
        public int contentGravity;
        public int contentMaxLineCount;
        /** Milliseconds until the dialog goes by itself; 0 keeps it. */
        public int showTime;
        public int type;
        public List<DialogButtonInfo> button;
        public TrackEvent trackEvent;
        public transient OnClickListener listener;

        public static class Builder {
            private final DialogInfo info = new DialogInfo();

            public Builder setTitle(String title) {
                info.title = title;
                return this;
            }

            public Builder setContent(String content) {
                info.content = content;
                return this;
            }

            public Builder setMessage(String message) {
                return setContent(message);
            }

            public Builder setType(int type) {
                info.type = type;
                return this;
            }

            public Builder setTrackEvent(TrackEvent trackEvent) {
                info.trackEvent = trackEvent;
                return this;
            }

            public Builder addButton(DialogButtonInfo buttonInfo) {
                if (info.button == null) info.button = new ArrayList<>();
                info.button.add(buttonInfo);
                return this;
            }

            public Builder setListener(OnClickListener listener) {
                info.listener = listener;
                return this;
            }

            public DialogInfo build() {
                return info;
            }
        }

        /** An analytics event: its id and parameters. */
        public static class TrackEvent {
            public String id;
            public Map<String, Object> params;

            public TrackEvent(String id) {
                this.id = id;
            }

            public TrackEvent setParams(Map<String, Object> params) {
                this.params = params;
                return this;
            }
        }

        public static class DialogButtonInfo {
            public int id;
            public String text;
            public String subText;
            public boolean is_highlight;
            public int type;
            /** Seconds the button counts down. */
            public int btnCountDown;
            /** 0: no scheme; else {@link #scheme} is opened on click. */
            public int scheme_type;
            public String scheme;
            public boolean dismiss = true;
            public TrackEvent clickEvent;
            public Map<String, Object> noticeParam;

            public boolean isNoticeEnabled() {
                return noticeParam != null && !noticeParam.isEmpty();
            }

            public boolean needNoticeParam() {
                return isNoticeEnabled();
            }

            public static class Builder {
                private final DialogButtonInfo info = new DialogButtonInfo();

                public Builder setId(int id) {
                    info.id = id;
                    return this;
                }

                public Builder setText(String text) {
                    info.text = text;
                    return this;
                }

                public Builder setSubText(String subText) {
                    info.subText = subText;
                    return this;
                }

                public Builder setDismiss(boolean dismiss) {
                    info.dismiss = dismiss;
                    return this;
                }

                public Builder setTrackEvent(TrackEvent trackEvent) {
                    info.clickEvent = trackEvent;
                    return this;
                }

                public DialogButtonInfo build() {
                    return info;
                }
            }
        }
    }
}
