// Stand-in for the view of a detection page of the maker's safety SDK.
package com.didi.safety.onesdk.business.detect;

import android.content.Context;
import android.widget.LinearLayout;

public class DetectView extends LinearLayout {

    public DetectView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
