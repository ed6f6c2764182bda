/*
 * Handles the server reply to a batch on or off request made through a SearchRecordPresenter,
 * using the presenter, requested state, param and switch view given at construction. The progress
 * dialog is closed on every outcome. A null result, a nonzero errno or an IOException shows an
 * open or close failure toast and puts the switch button back to !val$isOpen. Success calls
 * applyBatchSwitch with the same param instead of reloading records.
 */
package com.sdk.address.address.presenter;

import com.didi.sdk.util.ToastHelper;
import com.sdk.address.R;
import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpCallback;
import com.sdk.poibase.model.HttpResultBase;

import java.io.IOException;

/**
 * callback for searchRecord batch switch
 */
class SearchRecordBatchSwitchCallback implements HttpCallback<HttpResultBase> {
    /**
     * Its view, context and applyBatchSwitch are reached directly, which ties this class to the
     * presenter's package.
     */
    final SearchRecordPresenter this$0;

    final boolean val$isOpen;

    final PoiSelectParam val$param;

    final SearchRecordSwitchView val$view;

    SearchRecordBatchSwitchCallback(SearchRecordPresenter searchrecordpresenter, boolean flag, PoiSelectParam poiselectparam, SearchRecordSwitchView searchrecordswitchview) {
        this$0 = searchrecordpresenter;
        val$isOpen = flag;
        val$param = poiselectparam;
        val$view = searchrecordswitchview;
    }

    @Override
    public void onSuccess(HttpResultBase httpresultbase) {
        this$0.view.dismissProgressDialog();
        // Both a missing result and any errno other than 0 take this failure path.
        if (httpresultbase == null || httpresultbase.errno != 0) {
            if (val$isOpen) {
                ToastHelper.show(this$0.context, R.string.search_record_batch_open_fail);
            } else {
                ToastHelper.show(this$0.context, R.string.search_record_batch_close_fail);
            }
            val$view.setSwitchBtn(!val$isOpen);
            return;
        }
        // Turning the batch setting off succeeds silently, without a toast.
        if (val$isOpen) {
            ToastHelper.show(this$0.context, R.string.search_record_batch_success);
        }
        this$0.applyBatchSwitch(val$param);
    }

    @Override
    public void onFailure(IOException ioexception) {
        this$0.view.dismissProgressDialog();
        // Here the switch is reset before the toast, while the server-reply failure path above
        // toasts first.
        val$view.setSwitchBtn(!val$isOpen);
        if (val$isOpen) {
            ToastHelper.show(this$0.context, R.string.search_record_batch_open_fail);
            return;
        } else {
            ToastHelper.show(this$0.context, R.string.search_record_batch_close_fail);
            return;
        }
    }
}
