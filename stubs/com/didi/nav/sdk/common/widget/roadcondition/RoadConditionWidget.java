// Stand-in for the navigation SDK's UI layer: the road-condition bar, a type only here.
package com.didi.nav.sdk.common.widget.roadcondition;

public class RoadConditionWidget {
}
