// Stand-in for the callback of the SafetyGod security (face/ID check) SDK to the app.
package com.didi.safety.god;

import org.json.JSONObject;

public interface SafetyGodCallback {
    void openUrl(String url);

    void onJsonResult(JSONObject jsonObject);
}
