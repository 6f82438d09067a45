/*
 * Holds a staging button's label, optional navigation and loading flag.
 */
package com.instacart.shopper.bag.staging.core

data class BagStagingButton(
    val text: String,
    val navigation: BagStagingNavigation?,
    val isLoading: Boolean,
)
