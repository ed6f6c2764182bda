// Stand-in for the map SDK's common address result: the address the map settled on and the points recommended near it.
package com.didi.sdk.map.common.base.model;

import com.sdk.poibase.model.RpcPoi;

import java.util.List;

public class CommonAddressResult {

    private final RpcPoi address;
    private final List<RpcPoi> recommendDestinations;

    public CommonAddressResult(RpcPoi address, List<RpcPoi> recommendDestinations) {
        this.address = address;
        this.recommendDestinations = recommendDestinations;
    }

    public RpcPoi getAddress() {
        return address;
    }

    public List<RpcPoi> getRecommendDestinations() {
        return recommendDestinations;
    }
}
