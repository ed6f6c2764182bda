/*
 * Single-method callback that receives the selected RpcCity.
 */
package com.sdk.address;

import com.sdk.poibase.model.city.RpcCity;

/**
 * 定义地址选城市的接口
 */
public interface CityListener {
    void onCitySelected(RpcCity city);
}
