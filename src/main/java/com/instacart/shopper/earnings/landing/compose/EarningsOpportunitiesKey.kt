package com.instacart.shopper.earnings.landing.compose

import com.instacart.shopper.earnings.banner.OpportunitiesBannerSpec

/**
 * Content type of an opportunities banner item.
 *
 * Every item shares the `null` content type; the index is still looked up in [items].
 */
class EarningsOpportunitiesKey(private val items: List<OpportunitiesBannerSpec>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An out-of-range index still throws IndexOutOfBoundsException, though the element is
        // unused.
        items[index]
        return null
    }
}
