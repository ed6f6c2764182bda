/*
 * Declares the search-record operations on a PoiSelectParam: loading records, switching and
 * applying the batch setting, adding, removing and keyword-updating records, and saving the
 * selected POI.
 */
package com.sdk.address.address.presenter;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

/**
 * Interface for operation on SearchRecord
 */
public interface RecordOperation {

    void loadRecords(PoiSelectParam param);

    void switchBatch(PoiSelectParam param, boolean isOpen, SearchRecordSwitchView view);

    void applyBatchSwitch(PoiSelectParam param);

    void addRecord(PoiSelectParam param, RpcPoi refPoi);

    void removeRecord(PoiSelectParam param, RpcPoi rpcPoi);

    void updateRecord(PoiSelectParam param, String keyword, boolean isShouldClear);

    void savePoi(PoiSelectParam param, RpcPoi selectedPoi);
}
