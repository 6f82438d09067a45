/*
 * A bar's colour filter: OriginalColorFilter carries null, and TintColorFilter carries a given
 * PorterDuff filter.
 */
package com.instacart.shopper.charts.barchart

import android.graphics.PorterDuffColorFilter

sealed class BarColorFilter(
    open val colorFilter: PorterDuffColorFilter?
) {
    object OriginalColorFilter : BarColorFilter(null)

    class TintColorFilter(filter: PorterDuffColorFilter) : BarColorFilter(filter)
}
