// Stand-in for the options of a detection page of the maker's safety SDK (none are read here).
package com.didi.safety.onesdk.business.detect;

public class DetectOptions {
}
