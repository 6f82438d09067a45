/*
 * Folds one ValidationResult at a time into a running QuantityWeightUpdateResult, as the scan
 * accumulator of QuantityWeightUpdateMapper. An error result replaces only blockingSuggestion. A
 * successful result sets quantitySuggestion for Quantity validations, or weightSuggestion and
 * nonBlockingSuggestion for Weight validations, and leaves Price successes unchanged. Each step
 * copies the accumulator, so fields set earlier survive unless a later result writes them again.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.utils.bypassWeight
import com.instacart.shopper.picking.validations.ThresholdType
import com.instacart.shopper.picking.validations.ValidationResult
import com.instacart.shopper.picking.validations.ValidationType

import io.reactivex.rxjava3.functions.BiFunction

internal class QuantityWeightSuggestionCombiner(
    private val vm: ItemQuantifyVM,
    private val orderItem: ISOrderItem?,
    private val event: QuantifyEvent.QuantityWeightUpdate,
    private val weight: Double,
    private val vs: QuantifyViewState
) : BiFunction<QuantifyResult.QuantityWeightUpdateResult, ValidationResult, QuantifyResult.QuantityWeightUpdateResult> {
    override fun apply(
        acc: QuantifyResult.QuantityWeightUpdateResult,
        t2: ValidationResult
    ): QuantifyResult.QuantityWeightUpdateResult {
        if (t2.isError) {
            // A quantity of -1 and a weight of -1.0 count as no value entered; these flags decide
            // below whether any error text shows.
            val inputQuantity = event.quantity != -1
            val inputWeight = weight != -1.0

            // Generic exceeded text, used for listed items over an upper bound and for errors that
            // are neither Hydra nor Bound.
            val empty = QuantifySuggestion.Simple(R.string.quantify_genericExceeded)
            // Price thresholds are divided by 100 before display, while quantity and weight
            // thresholds are shown as given.
            var priceExceededSuggestion: QuantifySuggestion =
                QuantifySuggestion.Threshold(
                    R.string.quantify_priceExceeded,
                    (t2.threshold / 100)
                )
            val quantityExceededSuggestion = QuantifySuggestion.Threshold(
                R.string.quantify_quantityExceeded,
                t2.threshold
            )
            val weightExceededSuggestion =
                QuantifySuggestion.ThresholdUnit(R.string.quantify_weightExceeded, t2.threshold)
            var quantityLowSuggestion: QuantifySuggestion =
                QuantifySuggestion.Simple(R.string.quantify_quantityLow)
            val weightLowSuggestion =
                QuantifySuggestion.ThresholdUnit(R.string.quantify_weightLow, t2.threshold)
            val priceLowSuggestion = QuantifySuggestion.Simple(R.string.quantify_priceLow)

            // Error
            when (t2.validationType) {
                // priceExceededSuggestion ends up holding the exceeded text for whichever type
                // failed, and Price keeps the price text.
                ValidationType.Quantity -> priceExceededSuggestion = quantityExceededSuggestion
                ValidationType.Weight -> priceExceededSuggestion = weightExceededSuggestion
                ValidationType.Price -> { /* no op */
                }
            }
            // Error
            when (t2.validationType) {
                ValidationType.Quantity -> { /* no op */
                }
                // In the same way, quantityLowSuggestion becomes the low text for the failed type.
                ValidationType.Weight -> quantityLowSuggestion = weightLowSuggestion
                ValidationType.Price -> quantityLowSuggestion = priceLowSuggestion
            }

            val pickedItem = vm.getPickedItem(orderItem)
            // Sets which inputs must be present before error text shows: both for variable items,
            // weight for loose-weight items and quantity otherwise. For example, a loose-weight
            // item with weight -1.0 gets Empty whatever the error.
            var enable =
                if (pickedItem.isVariableItem()) inputQuantity && inputWeight
                else if (pickedItem.isLooseWeight()) inputWeight
                else inputQuantity

            //Special handling for Hydra responses.
            val suggestion = when {
                // Order matters here: missing input wins over a Hydra message. For a Bound error,
                // MATCH shows nothing, LOWER shows the low text and UPPER shows the exceeded text.
                !enable -> QuantifySuggestion.Empty
                t2 is ValidationResult.Hydra -> QuantifySuggestion.Hydra(t2.warningMessageRawString)
                t2 is ValidationResult.Bound -> when (t2.boundType) {
                    ThresholdType.MATCH -> QuantifySuggestion.NoSuggestion
                    ThresholdType.LOWER -> quantityLowSuggestion
                    ThresholdType.UPPER -> if (orderItem == null || orderItem.item.isUnlisted) {
                        // Unlisted (or missing) items get the detailed exceeded suggestion.
                        priceExceededSuggestion
                    } else empty
                }
                else -> empty
            }

            // Errors change only the blocking suggestion, so quantity and weight fields keep their
            // earlier values.
            return acc.copy(blockingSuggestion = suggestion)
        } else {
            // Success; weight hints are dropped when weight is bypassed or a digital scale is used.
            var enable =
                bypassWeight(vm.getPickedItem(orderItem), orderItem) || vm.shouldSkipWeightForDigitalScale(
                    orderItem,
                    vs.showDigitalScalesExperience
                )
            // In this branch, enable is true when weight is bypassed or skipped for a digital
            // scale, and a true value suppresses the weight hints built below.
            val none = QuantifySuggestion.NoSuggestion

            var quantityOverSuggestion: QuantifySuggestion =
                QuantifySuggestion.Threshold(
                    R.string.quantify_quantityOver,
                    t2.threshold
                )
            val weightOverSuggestion = QuantifySuggestion.ThresholdUnit(
                R.string.quantify_weightOver,
                t2.threshold
            )
            val quantityUnderSuggestion =
                QuantifySuggestion.Threshold(
                    R.string.quantify_quantityUnder,
                    t2.threshold
                )
            val weightUnderSuggestion =
                QuantifySuggestion.ThresholdUnit(
                    R.string.quantify_weightUnder,
                    t2.threshold
                )
            var exactSuggestion: QuantifySuggestion =
                QuantifySuggestion.Simple(R.string.quantify_weightExact)

            // Exact-weight text survives only for a MATCH bound while enable is false; every other
            // bound becomes NoSuggestion.
            when (t2.boundType) {
                ThresholdType.MATCH -> if (enable) exactSuggestion = none
                else -> exactSuggestion = none
            }

            // Sets the quantity hint by bound: UPPER keeps the over text, LOWER switches to the
            // under text and MATCH clears it.
            when (t2.boundType) {
                ThresholdType.UPPER -> { /* no op */
                }
                ThresholdType.LOWER -> quantityOverSuggestion = quantityUnderSuggestion
                else -> quantityOverSuggestion = none
            }

            var weightOverSuggestion1: QuantifySuggestion = weightOverSuggestion
            // Sets the weight hint by bound: UPPER or LOWER gives the over or under text unless
            // enable is true, and MATCH always clears it.
            when (t2.boundType) {
                ThresholdType.UPPER -> if (enable) weightOverSuggestion1 = none
                ThresholdType.LOWER -> weightOverSuggestion1 =
                    if (enable) none else weightUnderSuggestion
                else -> weightOverSuggestion1 = none
            }

            when (t2.validationType) {
                // Quantity validations set only quantitySuggestion: the bound-based text for
                // Relative results, the raw Hydra message for Hydra and NoSuggestion otherwise.
                ValidationType.Quantity -> {
                    var quantify = acc.copy(
                        quantitySuggestion =
                            if (t2 is ValidationResult.Relative) quantityOverSuggestion
                            else if (t2 is ValidationResult.Hydra) QuantifySuggestion.Hydra(t2.warningMessageRawString)
                            else none
                    )

                    return quantify
                }

                ValidationType.Weight -> {
                    // Only Relative results keep the bound-based weight text; a Hydra result shows
                    // its message and any other result clears it.
                    if (t2 !is ValidationResult.Relative) {
                        if (t2 is ValidationResult.Hydra) weightOverSuggestion1 =
                            QuantifySuggestion.Hydra(t2.warningMessageRawString)
                        else weightOverSuggestion1 = none
                    }
                    // enable is reused here to mean the result is Relative. For example, a
                    // Relative MATCH with enable false yields weightSuggestion NoSuggestion and
                    // nonBlockingSuggestion weightExact.
                    enable = t2 is ValidationResult.Relative
                    var quantify = acc.copy(weightSuggestion = weightOverSuggestion1)
                    if (enable) {
                        quantify = quantify.copy(nonBlockingSuggestion = exactSuggestion)
                    } else if (t2 is ValidationResult.Hydra) {
                        quantify = quantify.copy(
                            nonBlockingSuggestion = QuantifySuggestion.Hydra(
                                t2.warningMessageRawString
                            )
                        )
                    } else {
                        quantify = quantify.copy(nonBlockingSuggestion = none)
                    }

                    return quantify
                }
                else -> return acc
            }
        }
    }
}
