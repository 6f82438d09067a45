// Stand-in for the scanning SDK's Rect: an origin point and a size.
package com.belritra.datacapture.core.common.geometry

data class Rect(val origin: Point, val size: Size2)
