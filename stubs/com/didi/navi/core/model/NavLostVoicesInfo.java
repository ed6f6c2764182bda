// Stand-in for the navigation SDK: lost voice prompts, a type only here.
package com.didi.navi.core.model;

public class NavLostVoicesInfo {
}
