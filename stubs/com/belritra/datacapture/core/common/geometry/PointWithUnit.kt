// Stand-in for the scanning SDK's PointWithUnit: a point whose coordinates share one unit.
package com.belritra.datacapture.core.common.geometry

data class PointWithUnit(val x: Float, val y: Float, val unit: MeasureUnit)
