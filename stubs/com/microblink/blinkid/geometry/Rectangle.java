// Stand-in for Microblink's BlinkID SDK (com.microblink:blinkid), which the registry does not serve. A
// scanner SDK: this one recognizes nothing, so every result stays empty.
package com.microblink.blinkid.geometry;

public class Rectangle {
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public Rectangle(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
