/*
 * Checks the typed weight or quantity and price against item rules and turns the outcome into two
 * suggestions for the add-item screen. apply builds a ValidationItem from the parsed input, then
 * validates it either against earlier Hydra rules or from scratch. Results are split into
 * quantity/weight and price groups, and each group is reduced to its first result that
 * shouldShowError accepts. A delivery-level check for the added-items price cap acts as the
 * fallback for the bottom slot. Any suggestion that has a message is also sent to analytics.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.shopper.picking.item.quantify.hasMessage
import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.ext.parseDoubleSafely
import com.instacart.shopper.picking.item.quantify.QuantifySuggestion
import com.instacart.shopper.picking.item.quantify.R
import com.instacart.shopper.picking.validations.DeliveryValidationResult
import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.picking.validations.ValidationItem
import com.instacart.shopper.picking.validations.ValidationResult
import com.instacart.shopper.picking.validations.ValidationType
import io.reactivex.rxjava3.functions.Function
import kotlin.math.roundToInt

/**
 * Holds one snapshot of the typed text and view state per instance; apply reads only these
 * captured values and its rule list.
 */
class ValidateInputFunction(
    private val selectedCostUnit: CostUnit?,
    private val vm: ItemAddVM,
    private val state: ItemAddViewState,
    private val sWeightOrQuantity: String,
    private val sPrice: String,
) : Function<List<HydraValidationRule>, Pair<QuantifySuggestion, QuantifySuggestion>> {
    /** Returns the first suggestion for each group of validations, as there could be multiple validations producing
     * the same type of suggestions (ex. both the price and cost units are low)
     *
     * @return A pair, with the first item being the bottom suggestion, and the second being the new quantify
     * suggestion */
    override fun apply(
        previousResults: List<HydraValidationRule>
    ): Pair<QuantifySuggestion, QuantifySuggestion> {
        // With no weight or quantity typed, both slots are Empty, and no validation or analytics
        // runs.
        if (sWeightOrQuantity.isEmpty()) {
            return Pair(QuantifySuggestion.Empty, QuantifySuggestion.Empty)
        }
        val isEachMetric = isEach(selectedCostUnit)
        val weightOrQuantityDouble = sWeightOrQuantity.parseDoubleSafely()
        val priceDouble = sPrice.parseDoubleSafely()
        // Subtotal is in cents and rounded to the nearest cent, e.g. price 3.50 × 2 gives 700.
        val subtotal = (priceDouble * weightOrQuantityDouble * 100).roundToInt()
        // toInt truncates toward zero, so a weight of 2.7 gives a quantity of 2.
        val quantity = weightOrQuantityDouble.toInt()
        // The validation item falls back to UNKNOWN, while isEachMetric above is computed from the
        // raw nullable unit.
        val costUnit = selectedCostUnit ?: CostUnit.UNKNOWN

        // The normal and loose-weight flags are always opposites, and an item counts as a special
        // request whenever the state has no order item.
        val item = ValidationItem(
            priceInCents = subtotal,
            weight = weightOrQuantityDouble,
            quantity = quantity,
            unitType = costUnit,
            isNormalItem = isEachMetric,
            isLooseWeightItem = !isEachMetric,
            isSpecialRequest = state.orderItem == null,
            isEbtFunded = state.orderItem?.isEbtFunded ?: false
        )

        // Earlier results are only handed to the hydra validation when there are any
        val validations = if (previousResults.isNotEmpty()) {
            vm.itemValidator.validateHydra(item, null, previousResults)
        } else {
            vm.itemValidator.validate(item)
        }
        // filter down to just .Quantity || .Weight
        val qtyOrWeight = validations.groupBy {
            // Only the true bucket is kept, which holds the Quantity and Weight results; orEmpty
            // covers the case where neither type occurred.
            arrayOf(ValidationType.Quantity, ValidationType.Weight).toSet().contains(it.validationType)
        }[true].orEmpty()

        // Takes the first result in validator order that shouldShowError accepts; when none is
        // accepted, the slot becomes NoSuggestion rather than Empty.
        val newQuantifySuggestion = qtyOrWeight.firstNotNullOfOrNull {
            if (ItemAddVM.shouldShowError(isEachMetric, it, sWeightOrQuantity, sPrice)) it else null
        }?.let { ItemAddVM.toQuantifySuggestion(it) } ?: QuantifySuggestion.NoSuggestion

        // filter down to just .Price
        val price = validations.groupBy {
            it.validationType == ValidationType.Price
        }[true].orEmpty()
        // This stays null when no price result is shown, which lets the delivery cap check below
        // fill the bottom slot.
        val priceBottomSuggestion = price.firstNotNullOfOrNull {
            if (ItemAddVM.shouldShowError(isEachMetric, it, sWeightOrQuantity, sPrice)) it else null
        }?.let { ItemAddVM.toQuantifySuggestion(it) }

        // Don't bother running if we don't have trifle data
        val trifleOrderDelivery = state.trifleOrderDelivery
        val itemAddedValidations = if (trifleOrderDelivery != null) {
                // Validates a blank ISItem at the computed subtotal in cents, and keeps only
                // MaxAddedItemsPrice results.
                vm.deliveryValidator.validate(
                    trifleOrderDelivery.isAlcoholAllowed,
                    trifleOrderDelivery.orderItems,
                    state.orderItem,
                    ISItem(),
                    subtotal
                )
                    .groupBy { it is DeliveryValidationResult.MaxAddedItemsPrice }[true]
                    .orEmpty()
            } else {
                emptyList()
            }

        // Any cap result yields the fixed added-items-cost-exceeded message.
        val fromDeliveryValidations = if (itemAddedValidations.firstOrNull() is DeliveryValidationResult.MaxAddedItemsPrice) {
                QuantifySuggestion.Simple(R.string.quantify_addedItemsCostExceeded)
            } else {
                null
            }

        // The price suggestion wins over the delivery cap message, and NoSuggestion is used only
        // when both are null.
        val finalBottomSuggestion = priceBottomSuggestion ?: fromDeliveryValidations ?: QuantifySuggestion.NoSuggestion

        // The quantify text is formatted with the unit text for the state's selected cost unit and
        // the item's weight; this can differ from the unit captured in the constructor.
        if (newQuantifySuggestion.hasMessage()) {
            vm.analytics.trackValidation(
                vm.deliveryId,
                state.batchAnalyticsProperties,
                state.orderItem,
                item,
                newQuantifySuggestion.getString(
                    vm.resources,
                    state.selectedCostUnit?.let { getText(it, vm.resources, item.weight) }.orEmpty()
                )
            )
        }

        // The bottom suggestion's text is formatted with no unit text.
        if (finalBottomSuggestion.hasMessage()) {
            vm.analytics.trackValidation(
                vm.deliveryId,
                state.batchAnalyticsProperties,
                state.orderItem,
                item,
                finalBottomSuggestion.getString(vm.resources, "")
            )
        }

        // The bottom suggestion comes first and the quantify suggestion second, as the KDoc above
        // states.
        return Pair(
            finalBottomSuggestion,
            newQuantifySuggestion
        )
    }
}
