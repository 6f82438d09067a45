package com.instacart.shopper.earnings.landing.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.shopper.earnings.banner.OpportunitiesBanner
import com.instacart.shopper.earnings.banner.OpportunitiesBannerSpec

/** Renders the opportunities banner for the item at the given index. */
class EarningsOpportunitiesItemContent(private val items: List<OpportunitiesBannerSpec>) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // index must lie within items; an out-of-range index throws IndexOutOfBoundsException
        // during composition.
        OpportunitiesBanner(spec = items[index])
    }
}
