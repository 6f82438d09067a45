// Stand-in for the scanning SDK's helper that makes its Rect from edges.
@file:JvmName("RectExtensions")

package com.belritra.datacapture.core.internal.sdk.extensions

import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Rect
import com.belritra.datacapture.core.common.geometry.Size2

fun createSdcRect(left: Float, top: Float, right: Float, bottom: Float): Rect =
    Rect(Point(left, top), Size2(right - left, bottom - top))
