/*
 * ColorFilter lookup by color int, plus fixed green and white filters.
 */
package com.instacart.shopper.api.util

import android.graphics.ColorFilter

interface ISColorFilterCache {
    fun getCachedColorFilter(color: Int): ColorFilter

    val greenColorFilter: ColorFilter

    val whiteColorFilter: ColorFilter
}
