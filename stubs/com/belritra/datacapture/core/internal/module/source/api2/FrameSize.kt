// Stand-in for the scanning SDK's frame size: the wanted frame width and height, and the smallest side a
// preview size must reach to be taken for it (0: only the exact size).
package com.belritra.datacapture.core.internal.module.source.api2

internal data class FrameSize(val width: Int, val height: Int, val minSize: Int)
