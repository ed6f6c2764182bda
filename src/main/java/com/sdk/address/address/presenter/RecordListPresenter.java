package com.sdk.address.address.presenter;

import android.content.Context;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.address.address.view.RecordView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpCallback;
import com.sdk.poibase.model.HttpResultBase;

/**
 * The search record list: after a switch change the list is loaded again from the server.
 */
public class RecordListPresenter extends SearchRecordPresenter {

    public RecordListPresenter(Context context, RecordView view) {
        super(context, view);
    }

    @Override
    HttpCallback<HttpResultBase> switchCallback(boolean isOpen, PoiSelectParam param, SearchRecordSwitchView switchView) {
        return new SearchRecordBatchCallback(this, isOpen, param, switchView);
    }
}
