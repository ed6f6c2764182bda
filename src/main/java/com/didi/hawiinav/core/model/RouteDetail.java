/*
 * Holds one route detail record of titles, codes, counts and two lists of indexed route points,
 * with value equality over most of them. equals first compares level, total, serial and five
 * strings. It then compares the back and forward lists element by element, but only when both
 * sides have that list.
 */
package com.didi.hawiinav.core.model;

import com.didi.hawiinav.core.model.car.CarModel;

import java.util.ArrayList;

public class RouteDetail extends BaseInfo{

    public int level = 0;
    public  String title = "";
    public  String summary = "";
    public  boolean enabled = false;
    public  String note = "";
    public int total;
    public  String code ="";

    public ArrayList<IndexedRoutePoint> forwardItems;
    public ArrayList<IndexedRoutePoint> backItems;
    private CarModel carModel;
    public  String tag = "";
    public int serial;
    public String attributes = "";

    @Override
    public boolean equals(Object o) {
        // A null or non-RouteDetail argument falls back to the superclass comparison.
        if(o == null || !(o instanceof RouteDetail))
        {
            return super.equals(o);
        }
        RouteDetail another = (RouteDetail)o;

        // title, enabled and carModel are not compared. The strings are compared by calling equals
        // on the other object's values, which relies on them not being null; they default to "".
        if (another.level == level
                && another.total == total
                && another.serial == serial
                && another.tag.equals(tag)
                && another.summary.equals(summary)
                && another.code.equals(code)
                && another.note.equals(note)
                && another.attributes.equals(attributes))
        {
            // The list is compared only when both sides have it. If one side's backItems is null
            // and the other's is not, the lists do not affect the result.
            if (another.backItems != null && backItems != null) {
                if (another.backItems.size() != backItems.size()) {
                    return false;
                }
                for (int i=0; i<another.backItems.size(); ++i) {
                    IndexedRoutePoint theirItem = another.backItems.get(i);
                    IndexedRoutePoint ownItem = backItems.get(i);
                    // Two null entries at the same index count as equal and one null entry makes
                    // the records unequal. Otherwise both text and the item's own equals must
                    // match.
                    if (!(theirItem == null && ownItem == null)) {
                        if (theirItem == null || ownItem == null ||
                                !theirItem.text.equals(ownItem.text) || !theirItem.equals(ownItem)) {
                            return false;
                        }
                    }
                }
            }
            // Same rules as for backItems.
            if (another.forwardItems != null && forwardItems != null) {
                if (another.forwardItems.size() != forwardItems.size()) {
                    return false;
                }
                for (int i=0; i<another.forwardItems.size(); ++i) {
                    IndexedRoutePoint theirItem = another.forwardItems.get(i);
                    IndexedRoutePoint ownItem = forwardItems.get(i);
                    if (!(theirItem == null && ownItem == null)) {
                        if (theirItem == null || ownItem == null ||
                                !theirItem.text.equals(ownItem.text) || !theirItem.equals(ownItem)) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    public void setCarModel(CarModel carModel) {
        this.carModel = carModel;
    }
}
