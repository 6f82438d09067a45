/*
 * Builds deferred baselines for item validation. Each method returns a lambda that, when invoked,
 * yields a BaselineWithSource or null, tagged with the path that produced it. The
 * customer-selected and customer-requested paths match only when the picked item is the same
 * product. The suggested and compliance paths match only when the info has an amount to pick.
 * Inputs are captured when the method is called, but nothing is read or computed until the lambda
 * runs.
 */
package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ReplacementItem
import com.instacart.shopper.data.orderitem.findCustomerRequestedChange
import com.instacart.shopper.data.orderitem.isSameProduct
import com.instacart.shopper.picking.flows.navigation.core.PartialReplacementAmountCalculatorImpl
import com.instacart.shopper.picking.utils.ItemPickingType

/**
 * Only the partial-replacement branch of customerSelectedReplacementBaseline uses the calculator.
 */
class ValidationBaselineResolverImpl(val calculator: PartialReplacementAmountCalculatorImpl) {

    /**
     * The lambda yields null when there is no customer-selected replacement or when it is a
     * different product from the picked item.
     */
    fun customerSelectedReplacementBaseline(
        pickedItem: ISItem,
        customerSelectedReplacement: ReplacementItem?,
        orderedItem: ISOrderItem?,
        itemPickingType: ItemPickingType,
    ): () -> BaselineWithSource? = {
        customerSelectedReplacement
            ?.takeIf { pickedItem.isSameProduct(it.item) }
            ?.let { replacement ->
                if (itemPickingType.isPartialReplacement()) {
                    // Under partial replacement, the amounts come from what the calculator reports
                    // as remaining on the ordered item, not from the replacement's own quantity.
                    // Both are null when orderedItem is null, and the quantity is truncated by
                    // toInt.
                    BaselineWithSource(
                        baseline = ItemValidationBaseline(
                            item = replacement.item,
                            quantity = orderedItem?.let { calculator.remainingQuantity(it).toInt() },
                            weight = orderedItem?.let { calculator.remainingWeight(it) },
                        ),
                        source = BaselineSource.CUSTOMER_SELECTED_REPLACEMENT,
                    )
                } else {
                    // Outside partial replacement, the replacement's own quantity is used,
                    // truncated to Int for the quantity field.
                    BaselineWithSource(
                        baseline = ItemValidationBaseline(
                            item = replacement.item,
                            quantity = replacement.quantity.toInt(),
                            // Variable items are weighed, so the quantity is scaled by the par weight when one is set.
                            weight = replacement.quantity.let {
                                when {
                                    replacement.item.isVariableItem() -> {
                                        val parWeight = replacement.item.parWeight
                                        // A par weight of 0.0 keeps the raw quantity as the
                                        // weight. For example, quantity 3.0 with par weight 0.5
                                        // gives weight 1.5, and with 0.0 it gives 3.0.
                                        // Non-variable items also use the raw quantity.
                                        if (parWeight == 0.0) it
                                        else it * parWeight
                                    }

                                    else -> it
                                }
                            },
                        ),
                        source = BaselineSource.CUSTOMER_SELECTED_REPLACEMENT,
                    )
                }
            }
    }

    /**
     * The lambda yields null when orderedItem is null, when no requested change is found on it, or
     * when the change is for a different product from the picked item.
     */
    fun customerRequestedChangeBaseline(
        pickedItem: ISItem,
        orderedItem: ISOrderItem?,
    ): () -> BaselineWithSource? = {
        orderedItem?.let { orderedItem ->
            orderedItem.findCustomerRequestedChange()?.let { customerRequestedChange ->
                customerRequestedChange.takeIf {
                    pickedItem.isSameProduct(it.item)
                }?.let {
                    // The weight comes from the change's own weight(), not from a par-weight
                    // scaling like the one used for customer-selected replacements.
                    BaselineWithSource(
                        baseline = ItemValidationBaseline(
                            item = it.item,
                            quantity = it.quantity.toInt(),
                            weight = it.weight(),
                        ),
                        source = BaselineSource.CUSTOMER_REQUESTED_CHANGE,
                    )
                }
            }
        }
    }

    /**
     * Only hasAmountToPick gates this path, and no product check is made. Quantity and weight are
     * still read null-safely, so either can be null in the baseline.
     */
    fun suggestedReplacementBaseline(
        matchingSuggestedReplacement: ReplacementValidationInfo?,
    ): () -> BaselineWithSource? = {
        matchingSuggestedReplacement
            ?.takeIf { it.hasAmountToPick() }
            ?.let { replacement ->
                BaselineWithSource(
                    baseline = ItemValidationBaseline(
                        item = replacement.item,
                        quantity = replacement.amountToPick?.quantity?.toInt(),
                        weight = replacement.amountToPick?.weight,
                    ),
                    source = BaselineSource.SUGGESTED_REPLACEMENT,
                )
            }
    }

    /**
     * This has the same shape as suggestedReplacementBaseline and differs only in its source tag.
     */
    fun complianceReplacementBaseline(
        matchingComplianceReplacement: ReplacementValidationInfo?,
    ): () -> BaselineWithSource? = {
        matchingComplianceReplacement
            ?.takeIf { it.hasAmountToPick() }
            ?.let { replacement ->
                BaselineWithSource(
                    baseline = ItemValidationBaseline(
                        item = replacement.item,
                        quantity = replacement.amountToPick?.quantity?.toInt(),
                        weight = replacement.amountToPick?.weight,
                    ),
                    source = BaselineSource.COMPLIANCE_REPLACEMENT,
                )
            }
    }
}
