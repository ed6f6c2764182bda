// Stand-in for the experiment (a toggle's parameters) of the Apollo (A/B toggle) SDK.
package com.didichuxing.apollo.sdk;

public interface IExperiment {
    /** The parameter, or the default when it is missing or of another type. */
    <T> T getParam(String key, T defaultValue);
}
