/*
 * Checks IndicatorCluster's two layout helpers against the base indicator size: calculateScale,
 * which gives the shrink factor for a number of indicators in a space, and calculatePosition,
 * which gives where each slot sits.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.internal.sdk.common.geometry.Vector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The layout rule of a cluster's status indicators: their shared scale and their symmetric slots. */
@RunWith(RobolectricTestRunner::class)
class IndicatorClusterTest {

    private val base = IndicatorSizes.baseSize

    @Test
    fun scaleFitsTheIndicatorsInTheClusterWithinHalfToFullSize() {
        // The expected scales stay between 0.5 and 1. Ample space or zero indicators gives 1, and
        // five indicators in one base size bottom out at 0.5.
        assertEquals(0.8f, IndicatorCluster.calculateScale(base * 2, 3), 1e-4f)
        assertEquals(1f, IndicatorCluster.calculateScale(base * 10, 2), 0f)
        assertEquals(0.5f, IndicatorCluster.calculateScale(base, 5), 0f)
        assertEquals(1f, IndicatorCluster.calculateScale(base, 0), 0f)
    }

    @Test
    fun slotsLieSymmetricallyAboutTheCentreAlongTheVector() {
        val center = Point(100f, 200f)
        val right = Vector(1f, 0f)
        val xs = (0 until 3).map { IndicatorCluster.calculatePosition(it, center, 1f, 3, right).x }
        // The expected values put slot i at centre + (i − (count − 1) / 2) × base × scale along
        // the vector. Three slots at scale 1 step by base, and two slots at scale 0.5 sit base / 4
        // either side.
        assertEquals(listOf(100f - base, 100f, 100f + base), xs)
        val down = Vector(0f, 1f)
        val ys = (0 until 2).map { IndicatorCluster.calculatePosition(it, center, 0.5f, 2, down).y }
        assertEquals(listOf(200f - base / 4, 200f + base / 4), ys)
        assertEquals(100f, IndicatorCluster.calculatePosition(0, center, 0.5f, 2, down).x, 0f)
    }
}
