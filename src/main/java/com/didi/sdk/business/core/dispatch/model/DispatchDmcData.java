package com.didi.sdk.business.core.dispatch.model;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.google.gson.annotations.SerializedName;

/** What the dispatch's unified (DMC) pushes carry. */
public class DispatchDmcData {

    /** The popup (red envelope) shown when the driver waits at the dispatch's place. */
    public static class PopInfo {
        @SerializedName("content")
        private String content;

        public String content() {
            return content;
        }
    }

    public static class Data {
        /** An exception (as {@link ExceptionInfo} JSON) to show the driver. */
        @SerializedName("hook_info")
        private String hookInfo;

        public String hookInfoJson() {
            return hookInfo;
        }
    }

    public static class ExceptionInfo {
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        /** Milliseconds the dialog stays. */
        @SerializedName("show_time")
        public int showTime;

        public DialogServiceProvider.DialogInfo toDialogInfo() {
            DialogServiceProvider.DialogInfo info = new DialogServiceProvider.DialogInfo.Builder()
                    .setTitle(title).setContent(content).build();
            info.showTime = showTime;
            return info;
        }
    }
}
