// Stand-in for the toggle of the Apollo (A/B toggle) SDK in its older form (isEnabled, getConfig).
package com.didichuxing.apollo.sdk;

public interface Toggle {
    boolean isEnabled();

    IExperiment getConfig();
}
