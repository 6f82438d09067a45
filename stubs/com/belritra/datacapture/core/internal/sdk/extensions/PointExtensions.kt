// Stand-in for the scanning SDK's Point arithmetic.
@file:JvmName("PointExtensions")

package com.belritra.datacapture.core.internal.sdk.extensions

import com.belritra.datacapture.core.common.geometry.Point

operator fun Point.plus(other: Point): Point = Point(x + other.x, y + other.y)
