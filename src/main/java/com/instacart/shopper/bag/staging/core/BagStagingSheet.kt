/*
 * A titled sheet with a description and primary and secondary buttons.
 */
package com.instacart.shopper.bag.staging.core

data class BagStagingSheet(
    val title: String,
    val description: String,
    val primaryButton: BagStagingButton,
    val secondaryButton: BagStagingButton,
)
