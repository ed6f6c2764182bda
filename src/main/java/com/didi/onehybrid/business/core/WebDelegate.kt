package com.didi.onehybrid.business.core

class WebDelegate {

    /** Told when a page leaves for a host that is not white-listed. */
    interface ThirdHostInterceptListener
}
