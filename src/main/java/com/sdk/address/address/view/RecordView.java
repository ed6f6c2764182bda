package com.sdk.address.address.view;

import com.sdk.poibase.model.RpcPoi;

import java.util.List;

/**
 * A page that shows the search records and their on/off switch.
 */
public interface RecordView {

    void showRecords(List<RpcPoi> records, boolean switchOpen);

    void showProgressDialog(boolean cancelable);

    void dismissProgressDialog();
}
