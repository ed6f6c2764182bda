// Stand-in for the page context of the maker's safety SDK: who hears what the user does on a capture page.
package com.didi.safety.onesdk.business.base;

import android.os.Bundle;

public class PageContext {

    public interface PageListener {
        void onExit(Bundle pageData);

        void onRetake();

        void onCaptured(Object data);

        void onComplete(Object data, Bundle pageData);
    }

    private final PageListener pageListener;

    public PageContext(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public PageListener getPageListener() {
        return pageListener;
    }
}
