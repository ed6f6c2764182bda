package com.didi.sdk.business.view;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ActivityService;
import com.didi.sdk.business.api.ContextProviderService;

/** Base of the app's pages: says which of the app's windows (footer, floating window, message window) it shows. */
public class BaseRawActivity extends FragmentActivity {

    protected FooterStyle footerStyle = new FooterStyle.Builder().build();
    protected boolean showFloatWindow = true;
    protected boolean showMsgWindow = true;

    /** Whether the page belongs to serving an order. */
    public boolean isServing() {
        return false;
    }

    /** The page in front, or the app when there is none. */
    public static Context getTopActivity() {
        Context top = ActivityService.getInstance().getTopActivity();
        return top != null ? top : ContextProviderService.getInstance().getAppContext();
    }

    public static class FooterStyle {
        public final boolean enabled;

        private FooterStyle(boolean enabled) {
            this.enabled = enabled;
        }

        public static class Builder {
            private boolean enabled = true;

            public Builder setEnabled(boolean enabled) {
                this.enabled = enabled;
                return this;
            }

            public FooterStyle build() {
                return new FooterStyle(enabled);
            }
        }
    }
}
