/*
 * Callback contract for POI input. It reports a selection with the source page and intent params,
 * optionally with a PoiSelectParam, plus text changes, reset and confirm.
 */
package com.sdk.address;

import android.widget.EditText;

import com.sdk.poibase.PoiSelectParam;

public interface PoiInputCallback {

    void onPoiSelected(int fromPage, String intentParams);

    void onPoiSelected(int fromPage, PoiSelectParam selectParam, String intentParams);

    void onTextChanged(boolean isStartInput, EditText inputView);

    void onReset();


    void onConfirm();
}
