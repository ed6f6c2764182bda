package com.sdk.address.address.confirm.search.card

import com.sdk.poibase.model.RpcPoi

/**
 * An item of the search-confirm guide card.
 */
interface SearchCardItem {

    interface OnItemClickListener {
        fun onItemClick(poi: RpcPoi?)
    }
}
