/*
 * Lifecycle and control contract for a guidance component. The nested Snapshot value carries a
 * validity flag, an off-route flag, a bearing and a position.
 */
package com.didi.navi.outer.guidance;

import com.didi.map.core.point.DoublePoint;

public interface GuidanceController {
    void clear();
    void pause();
    void resume();
    void setEnabled(boolean enabled);
    int getProgress();
    void start();
    void setMode(int mode);
    int getMode();
    void refresh();
    void recalculate();
    Snapshot getSnapshot();
    void stop();
    void destroy();

    class Snapshot {
        public boolean valid;

        public boolean isOffRoute;
        public float bearing;
        public DoublePoint position;
    }
}
