/*
 * Describes a delayed-effect sheet: countdown seconds, texts, optional image and button.
 */
package com.instacart.shopper.bag.staging.core

data class BagStagingDelayedEffectSheetSpec(
    val delayInSeconds: Int,
    val description: String,
    val title: String,
    val image: String?,
    val button: BagStagingSheetButton,
)
