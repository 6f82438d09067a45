// Stand-in for the scanning SDK's format of a native image buffer: a single plane holds ARGB pixels,
// several planes hold YUV.
package com.belritra.datacapture.core.internal.sdk.common.graphic

import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer

val NativeImageBuffer.format: ImageBufferFormat
    get() = if (planes.size == 1) ImageBufferFormat.ARGB else ImageBufferFormat.YUV
