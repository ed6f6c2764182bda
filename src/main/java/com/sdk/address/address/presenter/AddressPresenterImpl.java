/*
 * Connects an address view to an AddressModelImpl built from the given context and startTrace
 * flag. Each public method forwards an AddressParam to the model and, when the model's RpcCallback
 * fires, updates the view. Loading and updating show the common addresses on success. On failure,
 * loading and updating pick a toast by whether NetErrorUtil classes the IOException as a network
 * error. Updating and switching open a progress dialog before the request, and each of their
 * callbacks closes it first.
 */
package com.sdk.address.address.presenter;

import android.content.Context;

import com.sdk.address.R;
import com.sdk.address.address.model.AddressModel;
import com.sdk.address.address.model.AddressModelImpl;
import com.sdk.address.address.view.AddressView;
import com.sdk.address.util.NetErrorUtil;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.RpcCallback;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.common.RpcCommon;

import java.io.IOException;

/**
 * presenterImpl for Address
 */
public class AddressPresenterImpl implements AddressPresenter {

    private AddressView addressView;

    private AddressModel model = null;

    public AddressPresenterImpl(Context context, AddressView addressView, boolean startTrace) {

        this.model = new AddressModelImpl(context, startTrace);
        this.addressView = addressView;
    }

    /**
     * 加载地址
     */
    @Override
    public void loadAddresses(AddressParam param) {
        if (param == null) {
            addressView.showEmptyView();
            return;
        }

        model.fetchAddresses(param, new RpcCallback<RpcCommon>() {
            @Override
            public void onSuccess(RpcCommon data) {
                addressView.showContentView();
                // The switch shows on only when data is non-null and homeCompanySwitch is exactly
                // 1; any other value, such as 0 or 2, or a null result, shows it off.
                addressView.setHomeCompanySwitch(data != null && data.homeCompanySwitch == 1);
                // A null result passes null to the view instead of failing.
                addressView.showCommonAddresses(data == null ? null : data.commonAddresses);
            }

            @Override
            public void onFailure(IOException e) {
                // A failed load always falls back to the empty view, whatever kind of error
                // occurred.
                addressView.showEmptyView();
                if (NetErrorUtil.isNetworkError(e)) {
                    addressView.showToastError(addressView.getString(R.string.poi_one_address_error_net));
                } else {
                    addressView.showToastError(addressView.getString(R.string.poi_one_address_error_message));
                }
            }
        });
    }

    @Override
    public void loadCachedAddresses(AddressParam param) {
        // Reads from the model's cache synchronously, keyed by the uid from the param's user info
        // callback, and changes only the address list, not the content or empty view.
        RpcCommon rpcCommon = model.getCachedAddresses(param.getUserInfoCallback.getUid());
        addressView.showCommonAddresses(rpcCommon == null ? null : rpcCommon.commonAddresses);
    }

    @Override
    public void updateAddress(AddressParam param, final String cityId) {
        if (param == null) {
            return;
        }
        addressView.showProgressDialog(true);
        model.updateAddress(param, cityId, new RpcCallback<RpcCommon>() {
            @Override
            public void onSuccess(RpcCommon data) {
                addressView.dismissProgressDialog();
                // Unlike a failed load, a failed update below keeps the current view and only
                // shows a toast.
                addressView.showContentView();
                addressView.showCommonAddresses(data == null ? null : data.commonAddresses);
            }

            @Override
            public void onFailure(IOException e) {
                addressView.dismissProgressDialog();
                if (NetErrorUtil.isNetworkError(e)) {
                    addressView.showToastError(addressView.getString(R.string.poi_one_address_error_net));
                } else {
                    addressView.showToastError(addressView.getString(R.string.poi_one_address_error_message));
                }
            }
        });
    }

    @Override
    public void switchHomeCompany(AddressParam param, final boolean open) {
        if (param == null) {
            return;
        }
        addressView.showProgressDialog(true);
        model.switchHomeCompany(param, open, new RpcCallback<HttpResultBase>() {

            @Override
            public void onSuccess(HttpResultBase data) {
                addressView.dismissProgressDialog();
                // A null result closes the dialog but shows no toast and leaves the switch as the
                // user set it.
                if (data == null) {
                    return;
                }
                // Only errno 0 counts as accepted; for example, errno 1 shows the failure toast
                // and sets the switch back to !open.
                if (data.errno == 0) {
                    addressView.setHomeCompanySwitch(open);
                } else {
                    addressView.showToastError(addressView.getString(R.string.backup_server_home_company_fail));
                    addressView.setHomeCompanySwitch(!open);
                }
            }

            // A transport failure is handled like a server rejection: failure toast, then the
            // switch is set to !open.
            @Override
            public void onFailure(IOException e) {
                addressView.dismissProgressDialog();
                addressView.showToastError(addressView.getString(R.string.backup_server_home_company_fail));
                addressView.setHomeCompanySwitch(!open);
            }
        });
    }
}
