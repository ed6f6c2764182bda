/*
 * View binding of the no-network item. inflate builds the layout once and finds its title, content
 * and settings button views, so callers read these fields instead of calling findViewById again.
 * getRoot gives the inflated root to add or show.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.sdk.business.core.statedetection.R;

/** View binding of the layout hh_state_detection_item_no_net_layout. */
public final class HhStateDetectionItemNoNetLayoutBinding {

    private final View rootView;
    public final TextView txTitle;
    public final TextView txContent;
    public final TextView btSetting;

    private HhStateDetectionItemNoNetLayoutBinding(View rootView) {
        this.rootView = rootView;
        // An id missing from the layout leaves its field null instead of failing here.
        txTitle = rootView.findViewById(R.id.tx_title);
        txContent = rootView.findViewById(R.id.tx_content);
        btSetting = rootView.findViewById(R.id.bt_setting);
    }

    public View getRoot() {
        return rootView;
    }

    public static HhStateDetectionItemNoNetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated against the parent without attaching, so the root gets the parent's layout
        // params. It is added by hand only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.hh_state_detection_item_no_net_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new HhStateDetectionItemNoNetLayoutBinding(root);
    }
}
