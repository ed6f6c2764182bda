// Stand-in for a capture session of the maker's OCR SDK: the data of the page that started it.
package com.didichuxing.security.ocr;

import android.os.Bundle;

public class OcrSession {

    private final Bundle pageData;

    public OcrSession(Bundle pageData) {
        this.pageData = pageData;
    }

    public Bundle getPageData() {
        return pageData;
    }
}
