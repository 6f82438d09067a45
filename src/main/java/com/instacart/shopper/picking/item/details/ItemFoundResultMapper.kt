/*
 * Decides what happens after a found-item tap, given the view-state data and the screen-details
 * response. It picks an analytics action from the display item type and works out whether a
 * digital scale route or PLU verification applies. It may also log an ESL found-item event. It
 * then chooses exactly one result in a fixed priority order. That result is emitted first, merged
 * with the in-store action tracking stream.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.analytics.structured.InStoreAction
import com.instacart.shopper.core.utils.android.R as CoreUtilsR
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubRoute
import com.instacart.shopper.picking.digital.scale.quantity.DigitalScaleQuantityRoute
import com.instacart.shopper.picking.digital.scales.intro.DigitalScalesIntroRoute
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.item.details.impl.R
import com.instacart.shopper.picking.plu.verify.PluVerifyRoute
import com.instacart.shopper.picking.state.rpc.analyticsProperties
import com.instacart.shopper.picking.utils.EslFlashAnalyticsImpl
import com.instacart.shopper.picking.utils.EslFlashState
import com.instacart.shopper.picking.utils.R as PickingUtilsR
import com.instacart.shopper.util.orderitem.ISOrderItemViewModel
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOrderDelivery
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * A new mapper is created for each tap, holding the view model that supplies ids, analytics and
 * the scale, multi-scan and flow helpers.
 */
internal class ItemFoundResultMapper(
    private val vm: ItemDetailsVM,
) : Function<
    Pair<ItemDetailsData, GetScreenDetailsResponse>,
    Observable<ItemDetailsResult>
> {
    override fun apply(
        pair: Pair<ItemDetailsData, GetScreenDetailsResponse>
    ): Observable<ItemDetailsResult> {
        val (data, response) = pair

        // Deferred items, customer-ordered items and parents of partial replacements are logged as
        // found. Every other display type is logged as a replacement tap.
        val action = when (data.displayItemType) {
            DisplayItemType.TO_BE_SHOPPED_LATER,
            DisplayItemType.CUSTOMER_ORDERED_ITEM,
            DisplayItemType.PARENT_OF_PARTIAL_REPLACEMENT -> {
                InStoreAction.ORDER_ITEM_DETAILS_FOUND_ITEM_TAPPED
            }

            else -> {
                InStoreAction.ORDER_ITEM_DETAILS_FIND_REPLACEMENT_ITEM_TAPPED
            }
        }

        // Only the first delivery in the response is used. An empty list gives null, which turns
        // PLU verification off.
        val pickingDelivery: PickingOrderDelivery? = response.picking_order_deliveries.firstOrNull()
        // True only when the PLU validation options exist and are explicitly eligible; missing
        // options or a false flag both give false.
        val shouldGoToPluVerification = if (
            pickingDelivery != null &&
            pickingDelivery.picking_options?.plu_validation_options?.order_plu_validation_eligible == true
        ) {
            true
        } else {
            false
        }

        // Availability depends on the delivery's scale flag and the display item.
        val isDigitalScalesAvailable = vm.digitalScaleApi.canUseDigitalScan(
            data.deliveryData.showDigitalScalesExperience,
            data.displayItem
        )
        vm.digitalScaleApi.canUseDigitalScan(
            data.deliveryData.showDigitalScalesExperience,
            data.orderItem.item
        )

        ISOrderItemViewModel(data.orderItem)
        val shouldScan = data.orderItem.item.shouldScan
        // With no delivery, the experience is null, which falls to the intro route below.
        val item = response.picking_order_deliveries.firstOrNull()
        val digitalScalesExperience = item?.picking_options?.digital_scales_experience

        // The analytics properties become key and string-value pairs; only the hub routes use
        // them.
        val properties = response.analyticsProperties(vm.deliveryId).mapTo(ArrayList()) { it.key to it.value.toString() }
        // Loose weight matters only in the condensed redesign branch.
        val isLooseWeightItem = data.displayItem.isLooseWeight()

        // A scale route is built only when digital scales are available. CONDENSED_REDESIGN sends
        // loose-weight items to the hub and all other items to the quantity screen.
        val digitalScaleRoute: Route? = if (isDigitalScalesAvailable) {
            when (digitalScalesExperience) {
                PickingOptions.DigitalScalesExperience.DIGITAL_SCALES_EXPERIENCE_CONDENSED_REDESIGN -> {
                    if (isLooseWeightItem) {
                        // Hub routes always start with an entered quantity of 1.
                        DigitalScaleHubRoute(
                            deliveryId = vm.deliveryId,
                            orderItemId = vm.orderItemId,
                            digitalScaleQuantityEntered = 1,
                            screenDetailsAnalyticsProperties = properties
                        )
                    } else {
                        DigitalScaleQuantityRoute(
                            deliveryId = vm.deliveryId,
                            orderItemId = vm.orderItemId,
                            batchId = vm.batchId.value,
                        )
                    }
                }

                // The 2024 redesign sends every item, loose weight or not, to the hub.
                PickingOptions.DigitalScalesExperience.DIGITAL_SCALES_EXPERIENCE_2024_REDESIGN -> {
                    DigitalScaleHubRoute(
                        deliveryId = vm.deliveryId,
                        orderItemId = vm.orderItemId,
                        digitalScaleQuantityEntered = 1,
                        screenDetailsAnalyticsProperties = properties
                    )
                }

                // No experience set, or any other experience, starts with the intro screen
                else -> {
                    DigitalScalesIntroRoute(
                        isReplaceableItem = data.isReplaceableItem(),
                        batchId = vm.batchId.value,
                        orderDeliveryId = vm.deliveryId,
                        orderItemId = vm.orderItemId,
                    )
                }
            }
        } else {
            null
        }

        // The ESL found-item event is logged for any flash state except NOT_AVAILABLE. It is
        // logged before the result is chosen, so it fires even when the sheet or a scale route is
        // picked.
        if (data.eslFlashState != EslFlashState.NOT_AVAILABLE) {
            vm.eslFlashAnalytics.analyticsApi.track(
                EslFlashAnalyticsImpl.event(
                    vm.batchIdValue,
                    data.orderItem,
                    "carrot_tags_shopper_esl_found_item_button_press",
                    mapOf("result" to "found_item")
                )
            )
        }

        // Branches are checked in order, and the first match wins: the action sheet for a found
        // parent of a partial replacement, then a scale route, the preference picker, multi-scan,
        // PLU verification, and finally the plain found effect. For example, a loose-weight item
        // under the condensed redesign with scales available goes to the hub even if it also needs
        // PLU validation.
        val next: ItemDetailsResult = if (data.orderItem.status == ISOrderItem.OrderItemStatus.FOUND && data.orderItem.isParentOfPartialReplacement) {
            // The sheet's actions and close button re-enter the view model as events. Dismissing
            // the sheet is handled the same as pressing close.
            ItemDetailsResult.ModalSheet(
                sheetDelegate = SheetSpec.StandardSheet.ActionSheet(
                    actions = listOf(
                        SheetSpec.Action(
                            text = ResourceText(R.string.update_amount),
                            onClick = ItemFoundUpdateAmountAction(vm),
                        ),
                        SheetSpec.Action(
                            text = ResourceText(PickingUtilsR.string.itemDetail_refund_item),
                            onClick = ItemFoundRefundAction(vm),
                        )
                    ),
                    secondaryButton = SheetSpec.Button(
                        text = ResourceText(CoreUtilsR.string.text_close),
                        onClick = ItemFoundDismissAction(vm),
                        loading = false,
                    ),
                    onDismissRequest = ItemFoundDismissAction(vm),
                ).toSheetDelegate()
            )
        } else if (digitalScaleRoute != null) {
            ItemDetailsResult.Effect(ItemDetailsEffect.Navigate(digitalScaleRoute))
        } else if (data.orderItem.preferencePickerFlow != null) {
            // The preference picker flow starts with no picked item and is keyed by the order
            // item's own id.
            ItemDetailsResult.Effect(
                ItemDetailsEffect.StartFlow(
                    itemIdentifier = ItemIdentifier(
                        batchId = vm.batchIdValue,
                        deliveryId = vm.deliveryId,
                        orderItemId = data.orderItem.id,
                    ),
                    flowType = FlowType.PreferencePicker,
                    pickedItem = null,
                )
            )
        } else if (vm.multiScanEligibility.isEligible(data.displayItem, data.orderItem)) {
            // Eligibility looks at both the display item and the order item; the view model builds
            // the result.
            vm.multiScanStartFlowResult(
                data = data,
                item = data.displayItem,
            )
        } else if (shouldGoToPluVerification && data.displayItem.needPluValidation) {
            ItemDetailsResult.Effect(
                ItemDetailsEffect.Navigate(
                    PluVerifyRoute(
                        batchId = vm.batchId.value,
                        deliveryId = vm.deliveryId,
                        orderItemId = vm.orderItemId,
                        item = data.displayItem,
                    )
                )
            )
        } else {
            // Fallback when no other route applies; the found effect carries the full data.
            ItemDetailsResult.Effect(
                ItemDetailsEffect.ItemFound(
                    data = data,
                )
            )
        }

        // The result is emitted without waiting for tracking, but a tracking error still ends the
        // merged stream.
        return Observable.just(next).mergeWith(vm.inStoreAnalytics.trackAction(action, null, vm.orderItemId))
    }
}
