// Stand-in for the scanning SDK's native image buffer (a class of its native bridge): one camera
// frame's size. No camera feeds it.
package com.belritra.datacapture.core.internal.sdk.common.geometry;

public abstract class NativeImageBuffer {
    public abstract int getWidth();

    public abstract int getHeight();

    public abstract java.util.List<?> getPlanes();
}
