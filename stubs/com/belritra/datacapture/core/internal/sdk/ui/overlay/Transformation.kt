// Stand-in for the scanning SDK's Transformation of view locations; ID leaves them unchanged.
package com.belritra.datacapture.core.internal.sdk.ui.overlay

import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral

class Transformation(private val dx: Float = 0f, private val dy: Float = 0f) {
    fun transform(quadrilateral: Quadrilateral): Quadrilateral = if (dx == 0f && dy == 0f) quadrilateral else Quadrilateral(
        move(quadrilateral.topLeft), move(quadrilateral.topRight), move(quadrilateral.bottomRight), move(quadrilateral.bottomLeft)
    )

    private fun move(point: Point) = Point(point.x + dx, point.y + dy)

    companion object {
        @JvmField
        val ID = Transformation()
    }
}
