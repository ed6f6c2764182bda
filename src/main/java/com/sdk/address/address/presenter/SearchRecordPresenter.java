/*
 * Keeps the user's search records and their on/off switch, loaded through AddressRpcService, and
 * pushes each change to the RecordView. loadRecords fills records and recordOpen from the server's
 * answer. switchBatch sends the requested state and remembers it in switchingTo, and
 * applyBatchSwitch later adopts that state, reloading or emptying the list. removeRecord,
 * updateRecord and savePoi work on the same in-memory list and flag, so what the view shows comes
 * from records or a filtered copy of it.
 */
package com.sdk.address.address.presenter;

import android.content.Context;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.address.address.model.AddressRpcService;
import com.sdk.address.address.view.RecordView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.RpcCallback;
import com.sdk.poibase.model.HttpCallback;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * The search records under the search box: loaded from the address server with their on/off switch; a switch
 * change is applied to the page once the server took it.
 */
public class SearchRecordPresenter implements RecordOperation {

    final Context context;
    final RecordView view;
    private final AddressRpcService service;
    /**
     * The records from the last load. removeRecord and updateRecord change or filter this list
     * instead of asking the server again.
     */
    private final ArrayList<RpcPoi> records = new ArrayList<>();
    /**
     * The switch state last taken from the server or from applyBatchSwitch. It starts true, so
     * savePoi adds records even before the first load answers.
     */
    private boolean recordOpen = true;
    /**
     * The state asked for by the latest switchBatch. applyBatchSwitch copies it, so when two
     * switches are pending, the last one requested wins.
     */
    private boolean switchingTo = true;

    public SearchRecordPresenter(Context context, RecordView view) {
        this.context = context;
        this.view = view;
        this.service = AddressRpcService.create(context);
    }

    @Override
    public void loadRecords(PoiSelectParam param) {
        // A failed request is ignored, and so is an answer that is null or has a non-zero errno.
        // In those cases the list and the view keep what they had.
        service.records(AddressRpcService.params(context, param), new RpcCallback<RpcRecSug>() {
            @Override
            public void onSuccess(RpcRecSug result) {
                if (result == null || result.errno != 0) return;
                // Only 1 counts as on; any other value turns records off.
                recordOpen = result.record_switch == 1;
                records.clear();
                // While records are off, the list stays empty even if the answer carries POIs.
                if (recordOpen && result.rec_poi_list != null) records.addAll(result.rec_poi_list);
                view.showRecords(records, recordOpen);
            }

            @Override
            public void onFailure(IOException e) {
            }
        });
    }

    @Override
    public void switchBatch(PoiSelectParam param, boolean isOpen, SearchRecordSwitchView switchView) {
        switchingTo = isOpen;
        // The dialog is shown as not cancelable, and nothing in this method dismisses it.
        view.showProgressDialog(false);
        Map<String, Object> params = AddressRpcService.params(context, param);
        // The requested state goes to the server as 1 for on and 0 for off.
        params.put("switch", isOpen ? 1 : 0);
        // The callback comes from switchCallback, which RecordListPresenter overrides to answer
        // differently.
        service.switchRecord(params, switchCallback(isOpen, param, switchView));
    }

    HttpCallback<HttpResultBase> switchCallback(boolean isOpen, PoiSelectParam param, SearchRecordSwitchView switchView) {
        return new SearchRecordBatchSwitchCallback(this, isOpen, param, switchView);
    }

    /** The server took the switch: records on are loaded again, records off are hidden. */
    @Override
    public void applyBatchSwitch(PoiSelectParam param) {
        // A switch to on asks the server for the list again rather than reusing anything in
        // memory.
        recordOpen = switchingTo;
        if (recordOpen) {
            loadRecords(param);
        } else {
            records.clear();
            view.showRecords(records, false);
        }
    }

    @Override
    public void addRecord(PoiSelectParam param, RpcPoi refPoi) {
        // No callback is passed, so the local list does not change. The added record appears only
        // after the next loadRecords.
        service.updateRecord(recordParams(param, "add", refPoi), null);
    }

    @Override
    public void removeRecord(PoiSelectParam param, RpcPoi rpcPoi) {
        service.updateRecord(recordParams(param, "delete", rpcPoi), new HttpCallback<HttpResultBase>() {
            @Override
            public void onSuccess(HttpResultBase result) {
                // records.remove matches with equals, which RpcPoi does not override. Only the
                // very instance taken from the list is removed, and the view is refreshed only
                // when something was removed.
                if (result != null && result.errno == 0 && records.remove(rpcPoi)) view.showRecords(records, recordOpen);
            }

            @Override
            public void onFailure(IOException e) {
            }
        });
    }

    /** Shows the loaded records whose name holds the keyword; isShouldClear forgets the loaded ones first. */
    @Override
    public void updateRecord(PoiSelectParam param, String keyword, boolean isShouldClear) {
        // Clearing is permanent: later filter calls show nothing until loadRecords fills the list
        // again.
        if (isShouldClear) records.clear();
        ArrayList<RpcPoi> shown = new ArrayList<>();
        for (RpcPoi poi : records) {
            String name = poi.base_info == null ? null : poi.base_info.displayname;
            // A null keyword shows every record, including those without a name. Any other keyword
            // needs a name that contains it, case-sensitively. For example, "air" does not match
            // "Airport", and an empty keyword matches every named record.
            if (keyword == null || (name != null && name.contains(keyword))) shown.add(poi);
        }
        view.showRecords(shown, recordOpen);
    }

    /** A selected POI becomes a search record while records are on. */
    @Override
    public void savePoi(PoiSelectParam param, RpcPoi selectedPoi) {
        // While records are off, a selection is not sent to the server at all.
        if (recordOpen) addRecord(param, selectedPoi);
    }

    /**
     * Builds the common request parameters plus the operation ("add" or "delete") and the POI
     * object itself.
     */
    private Map<String, Object> recordParams(PoiSelectParam param, String op, RpcPoi poi) {
        Map<String, Object> params = AddressRpcService.params(context, param);
        params.put("op", op);
        params.put("poi", poi);
        return params;
    }
}
