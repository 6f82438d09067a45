package com.instacart.shopper.checkout.shop2bag

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.checkout.shop2bag.impl.R
import io.reactivex.rxjava3.functions.Function

/**
 * Maps each tick to a progress update carrying the bypass progress text.
 */
internal object SkipPaymentProgressMapper : Function<Long, Shop2BagResult.BypassUpdate.Progress> {

    @Throws(Exception::class)
    override fun apply(interval: Long): Shop2BagResult.BypassUpdate.Progress {
        // The tick value is ignored, so every emission carries the same progress text resource.
        return Shop2BagResult.BypassUpdate.Progress(
            ResourceText(R.string.shop2bag_bypass_progress_second)
        )
    }
}
