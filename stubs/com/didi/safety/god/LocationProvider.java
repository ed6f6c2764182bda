// Stand-in for the location source that the SafetyGod security (face/ID check) SDK asks the app for.
package com.didi.safety.god;

public interface LocationProvider {
    double latitude();

    double longitude();

    String extraInfo();
}
