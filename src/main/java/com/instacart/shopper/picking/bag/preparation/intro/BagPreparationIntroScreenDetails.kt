package com.instacart.shopper.picking.bag.preparation.intro

import com.instacart.shopper.bag.staging.core.BagStagingButton

/**
 * subtitle and nextButton may be null.
 */
data class BagPreparationIntroScreenDetails(
    val title: String,
    val subtitle: String?,
    val orders: List<OrderCard>,
    val nextButton: BagStagingButton?
)
