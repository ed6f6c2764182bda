// Stand-in for the toggle of the Apollo (A/B toggle) SDK.
package com.didichuxing.apollo.sdk;

public interface IToggle {
    boolean allow();

    IExperiment getExperiment();
}
