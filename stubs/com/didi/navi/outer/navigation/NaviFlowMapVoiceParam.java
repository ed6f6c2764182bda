// Stand-in for the navigation SDK: voice settings of the flow map, a type only here.
package com.didi.navi.outer.navigation;

public class NaviFlowMapVoiceParam {
}
