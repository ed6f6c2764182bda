package com.didi.sdk.business.core.hotmap.mode

/** The hot-map panel: the driver's recommended areas. */
class KFPanelInfo {

    /** An item of the panel's list. */
    interface IMultiItemType
}
