// Stand-in for the scanning SDK's quadrilateral geometry: the centre of a quadrilateral, the mean
// of its four corners.
@file:JvmName("QuadrilateralGeometry")

package com.belritra.datacapture.core.internal.sdk.common.geometry

import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral

fun Quadrilateral.getCenter(): Point = Point(
    (topLeft.x + topRight.x + bottomRight.x + bottomLeft.x) / 4f,
    (topLeft.y + topRight.y + bottomRight.y + bottomLeft.y) / 4f,
)
