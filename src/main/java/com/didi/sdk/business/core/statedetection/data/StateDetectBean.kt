package com.didi.sdk.business.core.statedetection.data

/** What the server says keeps the driver from getting orders. */
class StateDetectBean {

    /** A strong block: the driver gets no orders until it is lifted. */
    class StrongInfo {
        var title: String? = null
        var content: String? = null
        var type: Int = 0
        var id: Int = 0
        var button: Button? = null

        class Button {
            var text: String? = null
            var url: String? = null
        }
    }

    /** A weak block: the driver's own settings that make fewer orders reach him. */
    class WeakInfo {
        class DriverFeature {
            var value: Int = 0
        }
    }
}
