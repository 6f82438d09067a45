// Stand-in for the scanning SDK's native frame data (a class of its native bridge). No camera feeds it.
package com.belritra.datacapture.core.internal.sdk.data;

import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer;

public abstract class NativeFrameData {
    public abstract NativeImageBuffer getImageBuffer();
}
