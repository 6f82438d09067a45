// Stand-in for the scanning SDK's native image buffer (a class of its native bridge): one camera
// frame's size and planes (one plane of ARGB pixels, or Y, U and V planes). No camera feeds it.
package com.belritra.datacapture.core.internal.sdk.common.geometry;

public abstract class NativeImageBuffer {
    public abstract int getWidth();

    public abstract int getHeight();

    public abstract java.util.List<?> getPlanes();

    /** The ARGB pixels of a single-plane buffer (a blank frame of its size otherwise). */
    public byte[] toBitmap() {
        java.util.List<?> planes = getPlanes();
        if (planes.size() == 1 && planes.get(0) instanceof byte[]) {
            return (byte[]) planes.get(0);
        }
        return new byte[getWidth() * getHeight() * 4];
    }
}
