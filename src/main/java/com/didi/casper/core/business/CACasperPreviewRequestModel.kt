/*
 * Carries the template urls that BusinessPreview loads ahead of cards.
 */
package com.didi.casper.core.business

class CACasperPreviewRequestModel {
    var templateUrls: List<String> = emptyList()
}
