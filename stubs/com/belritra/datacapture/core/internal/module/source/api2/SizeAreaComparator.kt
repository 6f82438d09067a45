// Stand-in for the scanning SDK's ordering of sizes by area, smallest first.
package com.belritra.datacapture.core.internal.module.source.api2

import android.util.Size

internal class SizeAreaComparator : Comparator<Size> {
    override fun compare(a: Size, b: Size): Int =
        (a.width.toLong() * a.height).compareTo(b.width.toLong() * b.height)
}
