/*
 * Pairs a label's text with the action run on click.
 */
package com.instacart.shopper.bag.staging.core

data class BagStagingNavigationText(
    val text: String,
    val onClick: () -> Unit,
)
