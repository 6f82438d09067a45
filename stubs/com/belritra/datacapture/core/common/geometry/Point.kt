// Stand-in for the scanning SDK's Point: a position in pixels.
package com.belritra.datacapture.core.common.geometry

data class Point(val x: Float, val y: Float)
