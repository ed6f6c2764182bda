package com.sdk.address.address.confirm.destination.card

import com.sdk.poibase.model.RpcPoi

/**
 * A POI of a guide card list, and whether it is the selected one.
 */
class PoiAddress(val poi: RpcPoi?) {
    var isSelected = false
}
