/*
 * Methods a presenter uses to drive the page: switch between the empty and content views, show the
 * switch state and the addresses, toast errors, run a progress dialog, and resolve string
 * resources.
 */
package com.sdk.address.address.view;

import com.sdk.poibase.model.common.RpcCommonPoi;

import java.util.ArrayList;

/**
 * The common-address (home/company) page.
 */
public interface AddressView {

    void showEmptyView();

    void showContentView();

    void setHomeCompanySwitch(boolean open);

    void showCommonAddresses(ArrayList<RpcCommonPoi> addresses);

    void showToastError(String message);

    String getString(int resId);

    void showProgressDialog(boolean cancelable);

    void dismissProgressDialog();
}
