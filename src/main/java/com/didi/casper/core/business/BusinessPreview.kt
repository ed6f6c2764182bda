package com.didi.casper.core.business

import com.didi.casper.core.loader.CACasperLoaderManger

object BusinessPreview {

    /** Loads the templates that the request lists ahead of their cards. */
    suspend fun downloadPreview(block: () -> CACasperPreviewRequestModel) {
        block().templateUrls.forEach { CACasperLoaderManger.loadJS(it) }
    }
}
