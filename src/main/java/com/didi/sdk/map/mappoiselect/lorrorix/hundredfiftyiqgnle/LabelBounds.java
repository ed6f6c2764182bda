package com.didi.sdk.map.mappoiselect.lorrorix.hundredfiftyiqgnle;

/** Where a POI label is drawn: its centre and size on the screen. */
public class LabelBounds {
    private final double x;
    private final double y;
    private final double width;
    private final double height;

    public LabelBounds(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
