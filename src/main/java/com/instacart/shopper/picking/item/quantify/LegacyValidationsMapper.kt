/*
 * Computes quantity and weight validation results for a view state and the shopper's entered
 * quantity and weight. It asks the view model for a baseline and the picked item, turns both into
 * validation items and runs the view model's item validator. Hydra rules, when present, are
 * checked first, and a non-null result from them is returned directly. Otherwise standard
 * validation runs, and each error is sent as an analytics event before the list is returned. A
 * missing order item or baseline only produces a warning log.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_item_quantifyimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.validations.ValidationItem
import com.instacart.shopper.picking.validations.ValidationResult
import com.instacart.shopper.picking.validations.ValidationType
import com.instacart.shopper.picking.validations.toPickedValidationItem
import io.reactivex.rxjava3.functions.Function

class LegacyValidationsMapper(
    private val vm: ItemQuantifyVM,
    private val inputQuantity: Int,
    private val inputWeight: Double
) : Function<QuantifyViewState, List<ValidationResult>> {
    override fun apply(t: QuantifyViewState): List<ValidationResult> {
        val orderItem = t.orderItem

        // A null order item is only logged. Processing continues, and the baseline and validation
        // items are built with a null order item.
        if (orderItem == null) {
            val team: Team? = Codeowner_sharedshopper_picking_item_quantifyimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.tag(vm.tag).w("OrderItem is null while calling getValidations")
        }

        val itemPickingType = vm.itemPickingType

        val matchingExactItemReplacement = t.matchingComplianceReplacement

        // Asks the view model which item, quantity and weight serve as the comparison baseline.
        // The inputs are the order item and the state's customer-selected, suggested and
        // compliance replacements.
        val baseline = vm.determineBaselineItem(
            orderItem = orderItem,
            customerSelectedReplacementItem = t.customerSelectedReplacementItem,
            matchingSuggestedReplacement = t.matchingSuggestedReplacement,
            matchingExactItemReplacement = matchingExactItemReplacement,
            itemPickingType = itemPickingType
        )

        // Null when the baseline has no item, and then both validations run without a baseline.
        val baselineValidationItem = baseline.item?.let {
            toPickedValidationItem(
                shopperSelectedItem = it,
                orderedItem = orderItem,
                shopperSelectedQuantity = baseline.quantity,
                shopperSelectedWeight = baseline.weight
            )
        }

        // A missing baseline is only logged for order items that are not user-added. Absent
        // replacement ids are logged as -1.
        if (orderItem != null && !orderItem.item.isUserAdded) {
            if (baselineValidationItem == null) {
                val team: Team? = Codeowner_sharedshopper_picking_item_quantifyimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.tag(vm.tag).w(
                    "Unexpected null validation baseline",
                    LogValue("order_item.id", orderItem.id),
                    LogValue("customer_selected_replacement.item.id", t.customerSelectedReplacementItem?.item?.id ?: -1L),
                    LogValue("replaced_or_added_item.id", vm.replacedOrAddedItem?.id ?: -1L),
                    LogValue("input_quantity", inputQuantity),
                    LogValue("input_weight", inputWeight)
                )
            }
        }

        val pickedItem = vm.getPickedItem(orderItem)

        val pickedValidationItem: ValidationItem =
            toPickedValidationItem(
                shopperSelectedItem = pickedItem,
                orderedItem = orderItem,
                shopperSelectedQuantity = inputQuantity,
                shopperSelectedWeight = inputWeight
            )

        // Hydra rules are only checked when the picked item has any
        val hydraError = pickedItem.validationRules?.takeIf { it.isNotEmpty() }?.let { validationRules ->
            vm.itemValidator.validateHydra(
                item = pickedValidationItem,
                baseline = baselineValidationItem,
                rules = validationRules
            )
        }

        // Returning here skips both the standard validation and the per-error analytics below.
        if (hydraError != null) {
            return hydraError
        }

        // The baseline is dropped for shopper-added order items or when there is no order item, so
        // those are validated on the picked item alone.
        val errors = vm.itemValidator.validate(
            item = pickedValidationItem,
            baseline = if (orderItem == null || orderItem.isShopperAdded) null else baselineValidationItem
        )

        // One analytics event is sent per error, and an empty result sends nothing.
        errors.forEach { error ->
            val validationAnalytics = vm.validationAnalytics
            // Substitute fields are filled only when the picked item is a replacement. Otherwise
            // substitute_item_id is null, and so is substitute_item_total_price.
            val substituteItemId = pickedItem.id.takeIf { pickedValidationItem.isReplacement }
            val substituteItemPrice = pickedItem.costPricePerUnit.takeIf { pickedValidationItem.isReplacement }
            val label = when (error.validationType) {
                ValidationType.Price -> "price_incorrect"
                ValidationType.Quantity -> "qty_incorrect"
                ValidationType.Weight -> "weight_incorrect"
            }
            // Only Hydra results carry a warning message; for other results the property is null.
            val ruleWarningMessage = (error as? ValidationResult.Hydra)?.warningMessageRawString
            // With Kotlin map addition the right side wins on duplicate keys. These three keys
            // override same-named state analytics properties, and the merged map then overrides
            // the base fields below. For example, an analytics property named item_id replaces the
            // order item's id.
            val properties = t.analyticsProperties + mapOf(
                "is_blocking" to error.isError,
                "picked_item_product_id" to pickedItem.productId,
                "rule_warning_message" to ruleWarningMessage
            )
            val event = AnalyticsEvent(
                "batch.picking.item_qty_weight_validation",
                label,
                mapOf(
                    "order_delivery_id" to orderItem?.orderDeliveryId,
                    "shopper_order_item_id" to orderItem?.id,
                    "order_item_id" to orderItem?.orderItemId,
                    "item_id" to orderItem?.item?.id,
                    "item_price" to orderItem?.item?.costPricePerUnit,
                    "substitute_item_id" to substituteItemId,
                    "substitute_item_total_price" to if (substituteItemId != null) pickedValidationItem.priceInCents else null,
                    "substitute_item_price" to substituteItemPrice,
                    "original_item_total_price" to baselineValidationItem?.priceInCents,
                    "input_weight" to pickedValidationItem.weight,
                    "input_quantity" to pickedValidationItem.quantity,
                    "is_snap_eligible" to baselineValidationItem?.isSnapEligible,
                    "is_ebt_funded" to baselineValidationItem?.isEbtFunded
                ) + properties
            )
            validationAnalytics.analyticsApi.track(event)
        }

        return errors
    }
}
