/*
 * Supplies display text for placeholders in the partial-replacement introduction text. A
 * partial-replacement placeholder resolves to either the delivered-versus-ordered amount or the
 * remaining amount, both built from the transformer's amount formatter. An UNKNOWN type yields
 * null. Any other placeholder kind is logged as a warning and also yields null.
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import android.util.Log
import com.instacart.shopper.composite_text.PlaceholderResolver
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.placeholder.PartialReplacementPlaceholderType
import com.instacart.shopper.data.placeholder.PlaceholderData
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.impl.R
import com.instacart.shopper.picking.utils.displayUnit

internal class PartialReplacementPlaceholderResolver(
    private val impl: PartialReplacementIntroductionTransformerImpl,
    private val item: ISOrderItem,
    private val identifier: ItemIdentifier,
) : PlaceholderResolver {
    override fun resolve(data: PlaceholderData): String? {
        return when (data) {
            is PlaceholderData.PartialReplacement -> {
                when (data.type) {
                    PartialReplacementPlaceholderType.PARTIAL_AMOUNT -> {
                        // Inside with, decimalFormat and resources refer to members of the amount
                        // formatter.
                        with(impl.amountFormatter) {
                            val formatter = decimalFormat
                            // Loose-weight items compare weights and other items compare
                            // quantities, so both amounts use the same measure; a missing value
                            // counts as 0.0. For example, a null deliveredWeight with a
                            // customerOrderedWeight of 2.5 gives 0.0 and 2.5 before formatting.
                            val isLooseWeight = item.item.isLooseWeight
                            val deliveredAmount = if (isLooseWeight) {
                                item.deliveredWeight ?: 0.0
                            } else {
                                item.deliveredQuantity ?: 0.0
                            }
                            val orderedAmount = if (isLooseWeight) {
                                // The ordered amount comes from the item's partialReplacementFlow;
                                // if that flow is absent, the ordered amount is also 0.0.
                                item.partialReplacementFlow?.customerOrderedWeight ?: 0.0
                            } else {
                                item.partialReplacementFlow?.customerOrderedQuantity ?: 0.0
                            }
                            val deliveredAmountFormatted = formatter.format(deliveredAmount)
                            val orderedAmountFormatted = formatter.format(orderedAmount)
                            val unit = item.item.displayUnit

                            // A blank display unit selects the string without a unit argument;
                            // otherwise the unit is passed as the third format argument.
                            if (unit.isNotBlank()) {
                                resources.getString(
                                    R.string.partial_amount_with_unit,
                                    deliveredAmountFormatted,
                                    orderedAmountFormatted,
                                    unit
                                )
                            } else {
                                resources.getString(
                                    R.string.partial_amount_no_unit,
                                    deliveredAmountFormatted,
                                    orderedAmountFormatted
                                )
                            }
                        }
                    }
                    PartialReplacementPlaceholderType.AMOUNT_REMAINING -> {
                        // The remaining-amount text comes entirely from the formatter, which
                        // receives the whole item.
                        impl.amountFormatter.formatRemainingAmount(item)
                    }
                    PartialReplacementPlaceholderType.UNKNOWN -> {
                        // This return exits resolve directly with null, without reaching the outer
                        // when's result.
                        return null
                    }
                }
            }
            else -> {
                // Placeholders that are not partial-replacement ones are not resolved here; they
                // are logged at WARN level with their class name and resolve to null.
                impl.errorLogger.log(
                    Log.WARN,
                    identifier.orderItemId,
                    identifier.batchId,
                    identifier.deliveryId,
                    "Unsupported placeholder type in PartialReplacementIntroduction: ${data::class.simpleName}"
                )
                null
            }
        }
    }
}
