/*
 * Ratio for the sheet's half-expanded state: a fixed 0.33 default, a fixed 0.5 guarantee-offer
 * variant, or a ratio the caller supplies.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

sealed class HalfExpandedConfiguration(open val ratio: Float) {
    data object DefaultHalfExpandedConfig: HalfExpandedConfiguration(0.33f)

    data class ReducedSheetToTopViewHalfExpandedConfig(override val ratio: Float) : HalfExpandedConfiguration(ratio)

    data object ReducedSheetToGuaranteeOfferConfig: HalfExpandedConfiguration(0.5f)
}
