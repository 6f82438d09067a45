/*
 * Maps any input, whose value is ignored, to the same bypass progress result holding the first
 * bypass-progress string resource.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.checkout.shop2bag.impl.R

import io.reactivex.rxjava3.functions.Function

object SkipPaymentNotificationsMapper : Function<Any, Shop2BagResult.BypassUpdate.Progress> {
    override fun apply(t: Any): Shop2BagResult.BypassUpdate.Progress {
        return Shop2BagResult.BypassUpdate.Progress(ResourceText(R.string.shop2bag_bypass_progress_first))
    }
}
