// Stand-in for the navigation engine's guidance of a route: holds no native data here, so release has nothing to free.
package com.didi.hawiinav.guidance;

public class GuidanceInfo {
    public void release() {
    }
}
