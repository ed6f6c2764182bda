package com.peltelin.driver.gray.net

import com.didi.sdk.foundation.net.BaseNetResponse

/** Answer of getIndexGrayStyle: whether the app is to be shown grey. */
class GrayStyleResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var isGreyStyle = false
    }
}
