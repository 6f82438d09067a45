/*
 * Loads everything the manual item-add screen needs in one step and turns it into a single
 * initial-load result. apply zips five one-shot sources: the optional order item, the driver, the
 * Omega meta, the screen-details RPC response and the delivery's order items. Once all five are
 * present, the zipper checks the response, builds the delivery model, sends the screen_data_loaded
 * analytics event, starts pick tracking and maps the supported cost units. Any exception thrown
 * inside the zipper fails the whole zip, and the stream is then passed through asLce with a lambda
 * that builds InitialLoadFailed.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.util.TimeInterval
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_item_addimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.asLce
import com.instacart.shopper.omega.state.OmegaStatePicking
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.instacart.shopper.picking.state.rpc.analyticsProperties
import com.instacart.shopper.rpc.RpcValidationException
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CostUnits
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function5

class ScreenLoadFunction(private val vm: ItemAddVM) : Function<ItemAddEvent.ScreenLoadEvent, Observable<ItemAddResult>> {

    override fun apply(event: ItemAddEvent.ScreenLoadEvent): Observable<ItemAddResult> {
        // Replaces the view model's fill timer with a new TimeInterval on every screen load,
        // before any of the zipped data arrives.
        vm.timeToFillCustomItemThisSession = TimeInterval()
        val orderItemId = vm.orderItemId
        // An empty Maybe becomes ISOptional(null) rather than completing empty, because Single.zip
        // only emits when every source yields a value; a missing item (a special request) still
        // lets the screen load.
        val activeOrderItem = vm.orderItemsRepo.orderItemMaybe(orderItemId)
            .map { ISOptional(it) }
            .defaultIfEmpty(ISOptional(null))

        // Each stream source is cut to its first emission with firstOrError, so a source that
        // completes without emitting fails the load instead of hanging it.
        return Single.zip(
                activeOrderItem,
                vm.driverRepoApi.singleDriver(),
                vm.omega.meta<OmegaMeta>().firstOrError(),
                vm.omega.stateRpcData(GetScreenDetailsResponse::class, false).firstOrError(),
                vm.orderItemsRepo.orderItemsStream(listOf(vm.deliveryId), true).firstOrError(),
                Function5<ISOptional<ISOrderItem>, ISDriver, OmegaMeta, GetScreenDetailsResponse, List<ISOrderItem>, ItemAddResult.InitialScreenLoaded> { orderItem, driver, meta, response, orderDeliveryItems ->
                    val deliveryId = vm.deliveryId

                    // Make sure this delivery is in the batch
                    val batchId = response.batch_id
                    // This check has to run before the first{} lookup below, which would otherwise
                    // throw a NoSuchElementException with no context; here the error names the
                    // delivery and batch instead.
                    if (!response.picking_order_deliveries.any { it.order_delivery_id == deliveryId }) {
                        throw RpcValidationException(
                            "Picking details does not have OD $deliveryId in Batch $batchId",
                            "picking_item_add"
                        )
                    }

                    // Throwing here is what lets the three warehouse_data!! reads in the model
                    // below assume the field is set.
                    if (response.warehouse_data == null) {
                        throw RpcValidationException("warehouse_data is required but was null", "picking_item_add")
                    }

                    val orderDelivery = response.picking_order_deliveries.first { it.order_delivery_id == deliveryId }
                    val itemRestrictionNote = response.manual_add_item_options?.item_restriction_note
                    // When the customer is missing, notifications count as disabled and the locale
                    // stays null.
                    val isCustomerNotify = orderDelivery.customer?.has_notification_enabled ?: false
                    val shopperFirstName = orderDelivery.customer?.first_name ?: ""
                    val communicationLocale = orderDelivery.customer?.communication_locale
                    val positionInBatchId = orderDelivery.batch_rank.toInt()
                    // Counts deliveries in the whole response, not items: a batch with 2
                    // deliveries gives true, and a batch with 1 gives false.
                    val hasMultipleOrderItems = response.picking_order_deliveries.size > 1
                    val canCheckout = orderDelivery.picking_options?.can_bypass_checkout ?: false
                    val canShowAlcoholCheckbox = orderDelivery.picking_options?.is_alcohol_allowed ?: false

                    val orderDeliveryModel = ItemAddOrderDelivery(
                        itemRestrictionNote = itemRestrictionNote,
                        customerHasNotificationsEnabled = isCustomerNotify,
                        userFirstName = shopperFirstName,
                        userLocale = communicationLocale,
                        batchRank = positionInBatchId,
                        isMultiBatch = hasMultipleOrderItems,
                        bypassCheckout = canCheckout,
                        isAlcoholAllowed = canShowAlcoholCheckbox,
                        orderItems = orderDeliveryItems,
                        warehouseLocationId = response.warehouse_data!!.warehouse_location_id,
                        warehouseId = response.warehouse_data!!.warehouse_id,
                        wlInventoryAreaId = response.warehouse_data!!.inventory_area_id,
                    )

                    // track: batch.picking.add_item_manually + screen_data_loaded
                    val analyticsProperties = response.analyticsProperties(deliveryId)
                    // The alcohol-checkbox flag is added to the default property map before the
                    // event is tracked, so it travels with screen_data_loaded.
                    val defaultProperties = vm.analytics.getDefaultProperties(deliveryId, analyticsProperties)
                    defaultProperties.put("can_show_alcohol_checkbox", canShowAlcoholCheckbox)
                    vm.analytics.analyticsApi.track(
                        AnalyticsEvent(
                            event = "batch.picking.add_item_manually",
                            action = "screen_data_loaded",
                            properties = defaultProperties,
                        ),
                    )

                    // Only meta of type OmegaMetaWithWorkUnits supplies work unit ids; any other
                    // meta, or an empty id list, gives null.
                    val workUnitId = (meta as? OmegaMetaWithWorkUnits)?.workUnitIds?.firstOrNull()
                    // orderItem.value is null for a special request, and it is passed on
                    // unchanged.
                    vm.orderItemPickAnalytics.startItemPicking(orderItem.value, workUnitId)

                    // True only when the meta is MetaPicking and the flag is exactly true; other
                    // meta types and a null flag both give false.
                    val isNoCustomerNotify = (meta as? OmegaStatePicking.MetaPicking)?.noCustomerInteractions == true
                    // Example: [KG, UNKNOWN] maps to [KG]. [UNKNOWN] maps to an empty list, which
                    // ifEmpty replaces with DEFAULT_SUPPORTED_COST_UNITS. A missing options block
                    // or list also falls through to that default.
                    val costUnits = response.manual_add_item_options?.supported_cost_units
                        ?.mapNotNull {
                            when (it) {
                                CostUnits.COST_UNITS_KG -> CostUnit.KG
                                CostUnits.COST_UNITS_LB -> CostUnit.LB
                                CostUnits.COST_UNITS_EACH -> CostUnit.EACH
                                CostUnits.COST_UNITS_UNKNOWN -> {
                                    val team = Codeowner_sharedshopper_picking_item_addimpl.CODEOWNER
                                    // If the owning team has no entry in teamTimberLoggers, the !!
                                    // throws inside the zipper, and that fails the whole load.
                                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                    // Unknown units are logged and then mapped to null, so
                                    // mapNotNull drops them.
                                    logger.e(InStoreUnknownCostUnit())
                                    null
                                }
                            }
                        }
                        ?.ifEmpty { ItemAddVM.DEFAULT_SUPPORTED_COST_UNITS }
                        ?: ItemAddVM.DEFAULT_SUPPORTED_COST_UNITS

                    return@Function5 ItemAddResult.InitialScreenLoaded(
                        orderItem = orderItem.value,
                        driver = driver,
                        manualAddNote = itemRestrictionNote,
                        shouldShowAlcoholCheckbox = canShowAlcoholCheckbox,
                        itemAddOrderDelivery = orderDeliveryModel,
                        noCustomerInteractions = isNoCustomerNotify,
                        batchAnalyticsProperties = analyticsProperties,
                        supportedCostUnit = costUnits
                    )
                }
            ).asLce(
                null,
                { ItemAddResult.InitialLoadFailed(it) },
                { it },
            )
    }
}
