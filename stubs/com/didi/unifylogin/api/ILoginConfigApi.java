// Stand-in for the unify-login SDK's config types: a law its login page shows.
package com.didi.unifylogin.api;

public interface ILoginConfigApi {

    class Law {
        public final String name;
        public final String url;

        public Law(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }
}
