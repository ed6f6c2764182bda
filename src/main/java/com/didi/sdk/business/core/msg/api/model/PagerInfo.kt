package com.didi.sdk.business.core.msg.api.model

/** The message center's pages. */
class PagerInfo {

    /** A tab of the message center. */
    class Tab
}
