/*
 * Merges the loaded screen data into one ScreenLoad result for the quantify screen. It finds this
 * delivery in the screen-details response to read picking options and customer data, derives the
 * picked item and whether a weight input applies, and matches suggested and compliance
 * replacements for validation hints. It then resolves a prefilled weight from vm or a scanned
 * digital-scale barcode, and chooses title, section and button texts by picking type. A missing
 * order item is logged but not fatal; later calls receive null.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.text.internal.ResourceText as ComposeResourceText
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.SpecificReplacementItem
import com.instacart.shopper.data.orderitem.isSameProduct
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_item_quantifyimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.state.OmegaStatePicking
import com.instacart.shopper.picking.item.quantify.impl.R as QuantifyImplR
import com.instacart.shopper.picking.orderitem.OrderItemWithReplacements
import com.instacart.shopper.picking.state.rpc.analyticsProperties
import com.instacart.shopper.picking.utils.R as PickingUtilsR
import com.instacart.shopper.picking.utils.bypassWeight
import com.instacart.shopper.picking.validations.ReplacementValidationInfo
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions
import io.reactivex.rxjava3.functions.Function5
import kotlin.NoWhenBranchMatchedException

internal class OnLoadScreenCombiner(
    private val vm: ItemQuantifyVM
) : Function5<GetScreenDetailsResponse, List<ISOrderItem>, ISOptional<OrderItemWithReplacements>, ISOptional<OmegaStatePicking.MetaPicking>, ISOptional<SpecificReplacementItem>, QuantifyResult> {

    override fun apply(
        response: GetScreenDetailsResponse,
        orderItems: List<ISOrderItem>,
        orderItemWithReplacements: ISOptional<OrderItemWithReplacements>,
        metaPicking: ISOptional<OmegaStatePicking.MetaPicking>,
        pickListItemReplacement: ISOptional<SpecificReplacementItem>
    ): QuantifyResult {
        // Deliveries are matched by id; if none matches, picking options and customer fields fall
        // back to defaults in the result (false, an empty name, batch rank 1).
        val delivery = response.picking_order_deliveries.firstOrNull { delivery ->
            delivery.order_delivery_id == vm.deliveryId
        }
        val pickingOptions = delivery?.picking_options
        val digitalScalesExperience = pickingOptions?.digital_scales_experience
        // Digital scales apply only when the delivery states a known experience; a missing
        // delivery, missing options or the UNKNOWN value all give false.
        val canShowDigitalScales = digitalScalesExperience != null &&
                digitalScalesExperience != PickingOptions.DigitalScalesExperience.DIGITAL_SCALES_EXPERIENCE_UNKNOWN

        val orderItem = orderItemWithReplacements.value?.orderItem
        // A null order item is only logged as a warning; loading continues and later steps treat
        // the null as missing data.
        if (orderItem == null) {
            val team: Team? = Codeowner_sharedshopper_picking_item_quantifyimpl.CODEOWNER
            // Uses the team's logger when the codeowner has a team, otherwise the default Timber
            // logger.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
            logger.tag(vm.tag).w("OrderItem is null while calling loading screen")
        }

        val replacements = orderItemWithReplacements.value?.replacements
        // getPickedItem returns a non-null item even when orderItem is null, since its properties
        // are read directly below.
        val item = vm.getPickedItem(orderItem)
        val isDigital = vm.shouldSkipWeightForDigitalScale(
            orderItem = orderItem,
            digitalScaleScanRequired = canShowDigitalScales,
        )

        // Weight input shows only for items priced by weight that a digital scale won't weigh, and
        // never when bypassWeight holds; for example, a weighed item with isDigital true gives
        // false.
        val showWeightInput = when {
            item.bypassWeight(orderItem) -> false
            item.useWeightAsUnit() && !isDigital -> true
            else -> false
        }

        // Only the first customer-selected replacement is used; the result is null when there are
        // no replacements.
        val customerReplacement = replacements?.customerSelectedReplacements
            ?.firstOrNull()

        // No suggestion is matched for partial replacements or when the suggested list is null or
        // empty.
        val suggestedReplacement = if (vm.itemPickingType.isPartialReplacement() || replacements?.suggestedReplacements.isNullOrEmpty()) {
            null
        } else {
            // Find a suggested replacement item matching the one being replaced if it exists
            replacements?.suggestedReplacements
                ?.firstOrNull { suggested ->
                    suggested.item?.let { candidate -> vm.replacedOrAddedItem?.isSameProduct(candidate) } == true
                }
        }

        // Both replacement sources are normalized into ReplacementValidationInfo so the hint texts
        // and the result take them in one shape.
        val suggestedReplacementValidationInfo = suggestedReplacement?.run {
            ReplacementValidationInfo(
                item = this.item,
                amountToPick = this.amountToPick,
                validationRules = this.validationRules,
            )
        }

        // A compliance replacement without an item row or item yields null for the whole info, and
        // missing validation rules become an empty list.
        val compliantReplacementValidationInfo = pickListItemReplacement.value?.run {
            ReplacementValidationInfo(
                item = this.itemRow?.item ?: return@run null,
                amountToPick = this.amountToPick,
                validationRules = this.validationRules ?: emptyList(),
            )
        }

        // A quantity hint exists only for normal or variable items; other items get null. A
        // missing display unit becomes an empty string.
        val hintQuantityText = item.takeIf { it.isNormal || it.isVariableItem }?.let { normalItem ->
            vm.transformer.quantityHintText(
                item = normalItem,
                customerReplacementValidationInfo = suggestedReplacementValidationInfo,
                pickListReplacement = compliantReplacementValidationInfo,
                status = InputStatus(isVisible = true, hasInputValidationSuggestion = false),
                units = normalItem.displayRequestUnit.orEmpty(),
            )
        }

        // A weight hint is built only when weight input shows, so isVisible is always true inside
        // this block.
        val hintWeightText = item.costUnit.takeIf { showWeightInput }?.let { weightUnit ->
            vm.transformer.weightHintText(
                item = item,
                customerReplacementValidationInfo = suggestedReplacementValidationInfo,
                pickListReplacement = compliantReplacementValidationInfo,
                status = InputStatus(isVisible = showWeightInput, hasInputValidationSuggestion = false),
                costUnit = weightUnit.value,
            )
        }

        // A scanned weight is extracted only when digital scanning is allowed for this item, the
        // barcode is a digital-scale barcode and it is not type-2 price encoded; any failed check
        // gives null.
        val scanWeight = vm.scanResult?.run {
            // Filter out barcode which isn't using a digital scale
            this.takeIf { vm.digitalScaleApi.canUseDigitalScan(canShowDigitalScales, item) }
                ?.takeIf { with(vm.digitalScaleApi) { it.isDigitalScaleBarcode() } }
                ?.takeUnless { it.isType2PriceEncoded() }
                ?.extractWeight()
        }

        // vm.prefillWeight takes precedence over the scanned weight; with neither, no weight is
        // prefilled.
        val prefillWeightText = vm.prefillWeight?.toString() ?: scanWeight?.toString()

        // Missing picking meta defaults noCustomerInteractions to false.
        val isNoCustomerInteraction = metaPicking.value?.noCustomerInteractions ?: false
        // Compares product ids; a null order item or item gives false, which selects the
        // confirm-with-customer button below unless no-interaction applies.
        val isSameProductAsOrdered = orderItem?.item?.productId?.equals(item.productId) == true

        val amountFormatter = vm.transformer.amountFormatter
        // Ordinal 0 quantifies the ordered item, 1 creates and 2 updates a partial replacement
        val quantifyDynamicContentSpec = when (vm.itemPickingType.ordinal) {
            // The section text receives the remaining amount, or an empty string when the order
            // item is null.
            1 -> QuantifyViewState.QuantifyDynamicContentSpec(
                Text.fromResource(QuantifyImplR.string.item_quantify_create_partial_replacement_title),
                Text.fromResource(
                    QuantifyImplR.string.item_quantify_create_partial_replacement_section,
                    listOf(orderItem?.let { amountFormatter.formatRemainingAmount(it) } ?: ""),
                ),
                ComposeResourceText(QuantifyImplR.string.item_quantify_create_partial_replacement_button),
            )
            2 -> QuantifyViewState.QuantifyDynamicContentSpec(
                Text.fromResource(QuantifyImplR.string.item_quantify_update_partial_replacement_title),
                Text.fromResource(
                    QuantifyImplR.string.item_quantify_update_partial_replacement_section,
                    listOf(orderItem?.let { amountFormatter.formatRemainingAmount(it) } ?: ""),
                ),
                ComposeResourceText(QuantifyImplR.string.item_quantify_update_partial_replacement_button),
            )
            // For the ordered item the button asks to confirm with the customer only when a
            // different product was picked and customer interaction is allowed; any ordinal other
            // than 0, 1 or 2 throws.
            0 -> QuantifyViewState.QuantifyDynamicContentSpec(
                Text.fromResource(R.string.quantify_enterAmount),
                Text.fromResource(QuantifyImplR.string.text_quantity_original_item_title),
                if (!isSameProductAsOrdered && !isNoCustomerInteraction) {
                    ComposeResourceText(QuantifyImplR.string.text_quantity_confirm_with_customer)
                } else {
                    ComposeResourceText(PickingUtilsR.string.is_confirm)
                },
            )
            else -> throw NoWhenBranchMatchedException()
        }

        // matchingSuggestedReplacement receives the suggested-replacement info and
        // matchingComplianceReplacement the compliance info. showDigitalScalesExperience reports
        // canShowDigitalScales. isMultiBatch means the response holds more than one delivery.
        return QuantifyResult.ScreenLoad(
            orderItem = orderItem,
            pickedItem = item,
            showScaleItemInfo = showWeightInput,
            weightUnit = item.costUnit.value,
            hasQuantityInput = item.isNormal || item.isVariableItem,
            hasWeightInput = showWeightInput,
            scannedWeight = prefillWeightText,
            customerSelectedReplacementItem = customerReplacement,
            matchingSuggestedReplacement = suggestedReplacementValidationInfo,
            matchingComplianceReplacement = compliantReplacementValidationInfo,
            noCustomerInteractions = isNoCustomerInteraction,
            showDigitalScalesExperience = canShowDigitalScales,
            orderItems = orderItems,
            isAlcoholAllowed = pickingOptions?.is_alcohol_allowed ?: false,
            customerHasNotificationsEnabled = delivery?.customer?.has_notification_enabled ?: false,
            analyticsProperties = response.analyticsProperties(vm.deliveryId).filterValues { it != null } as Map<String, Any>,
            batchRank = (delivery?.batch_rank ?: 1L).toInt(),
            customerFirstName = delivery?.customer?.first_name ?: "",
            isMultiBatch = response.picking_order_deliveries.size > 1,
            enableWeightInput = isHydraFlow(vm.prefillWeight, scanWeight),
            dynamicContent = quantifyDynamicContentSpec,
            quantityInputHintText = hintQuantityText,
            weightInputHintText = hintWeightText,
        )
    }

    // Not a hydra flow only when the weight comes solely from a scanned barcode
    private fun isHydraFlow(preFillWeight: Double?, scannedWeight: String?) = !(preFillWeight == null && scannedWeight != null)
}
