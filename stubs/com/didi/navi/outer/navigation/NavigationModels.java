// Stand-in for the navigation SDK: navigation models, a type only here.
package com.didi.navi.outer.navigation;

public class NavigationModels {
    public static class RouteSectionEntity {
    }

    public static class NavigationGuideModel {
    }

    public interface NavigationNodeListener {
    }

    public static class NavStatusItem {
    }
}
