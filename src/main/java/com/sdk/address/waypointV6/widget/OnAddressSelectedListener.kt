package com.sdk.address.waypointV6.widget

import com.sdk.poibase.model.RpcPoi

interface OnAddressSelectedListener {
    /**
     * 回调已选中地址
     *
     * @param address  选中项
     */
    fun onAddressSelected(address: RpcPoi?, isRec: Boolean)

    /**
     * 点击地图选点入口
     */
    fun onMapSelectEntranceClick(entranceType: String)
}
