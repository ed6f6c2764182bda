// Stand-in for a request of the maker's router library (DRouter): the link that was opened.
package com.didi.drouter.router;

import android.net.Uri;

public class Request {

    private final Uri uri;

    public Request(Uri uri) {
        this.uri = uri;
    }

    /** The link's query parameter of that name, or null. */
    public String getString(String key) {
        return uri.getQueryParameter(key);
    }
}
