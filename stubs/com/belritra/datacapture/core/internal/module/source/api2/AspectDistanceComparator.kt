// Stand-in for the scanning SDK's ordering of sizes by how far their aspect ratio is from a target, nearest
// first.
package com.belritra.datacapture.core.internal.module.source.api2

import android.util.Size
import kotlin.math.abs

internal class AspectDistanceComparator(private val targetRatio: Float) : Comparator<Size> {
    override fun compare(a: Size, b: Size): Int =
        distance(a).compareTo(distance(b))

    private fun distance(size: Size): Float = abs(size.width.toFloat() / size.height - targetRatio)
}
