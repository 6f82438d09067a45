package com.instacart.shopper.automate.staging.screen

import com.instacart.shopper.automate.staging.BagLocation
import com.instacart.shopper.automate.staging.DisplayStringResParams
import com.instacart.shopper.automate.staging.impl.R

/**
 * Bag locations for the staging previews: carts, slots and one stack, enough chips to wrap.
 */
internal object BagLocationPreviewData {
    fun get(): List<BagLocation> =
        (0..2).map { BagLocation.Cart("9") } +
            (0..2).map { BagLocation.Slot("5") } +
            BagLocation.Stacks(displayRes = DisplayStringResParams.simple(R.string.is_temp_stage_bag_location_stack_1))
}
