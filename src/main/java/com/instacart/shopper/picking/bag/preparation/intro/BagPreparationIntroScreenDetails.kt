package com.instacart.shopper.picking.bag.preparation.intro

import com.instacart.shopper.bag.staging.core.BagStagingButton
import com.instacart.shopper.ids.shopper.order.CurrentOrderCardSpec

/**
 * subtitle and nextButton may be null; orders is a mutable ArrayList.
 */
data class BagPreparationIntroScreenDetails(
    val title: String,
    val subtitle: String?,
    val orders: ArrayList<CurrentOrderCardSpec>,
    val nextButton: BagStagingButton?
)
