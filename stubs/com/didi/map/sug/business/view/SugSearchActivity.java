// Stand-in for the map SDK's place-search page (sug): a plain page with its list's click listener; no search runs here.
package com.didi.map.sug.business.view;

import android.app.Activity;
import android.widget.AdapterView;

import com.didi.map.sug.business.model.CheckDistanceModel;

public class SugSearchActivity extends Activity {

    /** Checks the distance of a picked place; the app sets it. */
    private static CheckDistanceModel mCheckDistanceModel;

    private AdapterView.OnItemClickListener mSearchListItemClickListener = (parent, view, position, id) -> {
    };
}
