package com.didi.sdk.business.api;

/** How a page is opened. */
public class NavigateParams {

    /** A web page's title, whether it shows a title bar, and the query added to its url. */
    public static class WebOptions {
        public final String title;
        public final boolean showTitleBar;
        public final String query;

        private WebOptions(Builder builder) {
            title = builder.title;
            showTitleBar = builder.showTitleBar;
            query = builder.query;
        }

        public static class Builder {
            private String title;
            private boolean showTitleBar = true;
            private String query;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setShowTitleBar(boolean showTitleBar) {
                this.showTitleBar = showTitleBar;
                return this;
            }

            public Builder setQuery(String query) {
                this.query = query;
                return this;
            }

            public WebOptions build() {
                return new WebOptions(this);
            }
        }
    }
}
