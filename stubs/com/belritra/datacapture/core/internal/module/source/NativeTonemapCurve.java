// Stand-in for the scanning SDK's native tone-mapping curve (an enum of its native bridge): the curves
// that the camera's tone mapping can be set to.
package com.belritra.datacapture.core.internal.module.source;

public enum NativeTonemapCurve {
    NONE,
    LINEAR,
    SRGB,
    GAMMA22,
}
