/*
 * Tests pairs of map POI labels for overlap, near overlap or closeness from each label's
 * LabelBounds position and size, and orders labels by x so that a sorted list can be scanned.
 * Bounds are set once in the constructor. The public next and marked fields are neither read nor
 * written by this class's methods.
 */
package com.didi.sdk.map.mappoiselect.lorrorix.hundredfiftyiqgnle;

/**
 * 一个POI Label对象
 */
public class PoiLabel implements Comparable{
	
	private LabelBounds bounds = null;
	public PoiLabel next = null;
	public boolean marked = false;
	
	@Override
	public int compareTo(Object other) {
		// Comparing with anything other than a PoiLabel throws ClassCastException from this cast.
		return compareByX((PoiLabel)other);
	}

    public PoiLabel(LabelBounds bounds) {
    	this.bounds = bounds;
    }
    
    public LabelBounds getBounds() {
    	return bounds;
    }
    
    public boolean overlaps(PoiLabel label) {
    	LabelBounds boundB = label.getBounds();
    	
        double x1 = getX(bounds);
        double y1 = getY(bounds);
        double x2 = getX(boundB);
        double y2 = getY(boundB);
    
        double xdiff = Math.abs(x1 - x2);
        double ydiff = Math.abs(y1 - y2);
        
        // This is true only when both axis distances are strictly below half the summed widths and
        // heights, so labels that exactly touch do not count.
        if(xdiff - ((boundB.getWidth() + bounds.getWidth())/2.0f) < 0 && ydiff - ((boundB.getHeight() + bounds.getHeight())/2.0f) < 0) {
        	return true;
        }
        
        // 将另一个label左移本label的宽度后再判断一次
        double xdiff2 = Math.abs(x1 - (x2 - bounds.getWidth()));
        // Example: x1=0, x2=10 and both widths are 8. The first test fails because 10 is not below
        // 8, but shifting gives |0-2|=2, so this passes if ydiff does.
        if(xdiff2 - ((boundB.getWidth() + bounds.getWidth())/2.0f) < 0 && ydiff - ((boundB.getHeight() + bounds.getHeight())/2.0f) < 0) {
        	return true;
        }
        
        return false;
    }

    public boolean intersects(PoiLabel label) {
    	LabelBounds boundB = label.getBounds();
    	
        double x1 = getX(bounds);
        double y1 = getY(bounds);
        double x2 = getX(boundB);
        double y2 = getY(boundB);

        double xdiff = Math.abs(x1 - x2);
        double ydiff = Math.abs(y1 - y2);

        // This uses the same test as the first check in overlaps, without the shifted retry.
        if(xdiff - ((boundB.getWidth() + bounds.getWidth())/2.0f) < 0 && ydiff - ((boundB.getHeight() + bounds.getHeight())/2.0f) < 0) {
        	return true;
        }

        return false;
    }

    private double getX(LabelBounds bounds) {
    	return bounds.getX();
    }

    private double getY(LabelBounds bounds) {
    	return bounds.getY();
    }

    public int compareByX(PoiLabel pilble) {
    	LabelBounds boundB = pilble.getBounds();
        double x1 = getX(bounds);
        double x2 = getX(boundB);
        if (x1 < x2)
            return -1;
        else if (x1 > x2)
            return 1;
        else
            return 0;
    }

    /**
     * 判断两个label的是否靠的很近，而不是实际相交
     */
    public boolean closeTo(PoiLabel pilble, double dis) {
    	
    	LabelBounds boundB = pilble.getBounds();
    	
        double x1 = getX(bounds);
        double y1 = getY(bounds);
        double x1g = bounds.getWidth();
        double y1g = bounds.getHeight();
        double x2 = getX(boundB);
        double y2 = getY(boundB);
        double x2g = boundB.getWidth();
        double y2g = boundB.getHeight();

        // This subtracts the width of whichever label has the smaller x. For x1=0, width 10 and
        // x2=14, the gap is 4, which counts as close once dis exceeds 2.
        double intersX = x1 < x2 ? Math.abs(x1 - x2) - x1g : Math.abs(x1 - x2) - x2g;
        double intersY = Math.abs(y1 - y2) - (y1g + y2g)/2;

        if(intersX - 2 * dis < 0 && intersY - 2 * dis < 0) {
            return true;
        }

        return false;
    }

}
