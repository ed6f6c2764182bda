/*
 * Operations the home/company address page drives, each taking the page's AddressParam;
 * updateAddress also takes a city id, and switchHomeCompany takes the requested state.
 */
package com.sdk.address.address.presenter;

import com.sdk.poibase.AddressParam;

/**
 * The common-address (home/company) page's presenter.
 */
public interface AddressPresenter {

    void loadAddresses(AddressParam param);

    void loadCachedAddresses(AddressParam param);

    void updateAddress(AddressParam param, String cityId);

    void switchHomeCompany(AddressParam param, boolean open);
}
