// Stand-in for the map SDK's share-track module: told the distance (m) it measured to a place, or that it could not.
package com.didi.map.sdk.sharetrack.callback;

public interface CheckDistanceCallback {
    void checkDistance(int distance);

    void onFailure();
}
