/*
 * Turns the scoped batch, delivery and order item ids, plus the injected flow source and type,
 * into navigation effects for the multi-scan flow. Both navigation paths first require a non-null
 * flow source and the MultiScan type; otherwise they log a warning and emit nothing. The continue
 * path asks the multi-scan flow repository for the scanner flow and wraps it in an ItemScan route
 * screen inside a ContinueFlow event. The barcode-not-found path clears the last scanned item
 * before emitting its event. Each result is an ItemScanResult.Effect holding a
 * ForwardNavigationEvent, and onItemMatch simply delegates to the continue path.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_item_scanimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.MultiScanFlowRepoImpl
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.whisk.WhiskPreferencesImpl

import dagger.Reusable

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject
import javax.inject.Named

/**
 * Builds the item scan results that forward navigation events in the multi-scan flow.
 */
@Reusable
class MultiScanItemMatchUseCase @Inject constructor(
    @Named("batch_id") val batchId: Long,
    @Named("order_delivery_id") val deliveryId: Long,
    @Named("order_item_id") val orderItemId: Long,
    @Named("flow_source") val flowSource: FlowSource?,
    @Named("flow_type") val flowType: FlowType?,
    val multiScanRepo: WhiskPreferencesImpl,
    val multiScanFlowRepo: MultiScanFlowRepoImpl,
    val lastItemScannedRepo: LastItemScannedRepo,
    val clientMonitoring: ClientMonitoringApi
) {
    fun continueMultiScanFlow(): Observable<ItemScanResult> {
        // Local copies let the compiler treat flowSource as non-null after the check below,
        // including inside the map lambda, which a class property would not guarantee.
        val orderItemId = this.orderItemId
        val flowType = this.flowType
        val flowSource = this.flowSource

        // Either condition alone ends this path: a null source, or a flow type that is null or
        // anything other than MultiScan.
        return if (flowSource == null || flowType != FlowType.MultiScan) {
            val team: Team? = Codeowner_sharedshopper_picking_item_scanimpl.CODEOWNER
            // Uses the owning team's logger when a code owner team is set, and the shared
            // TimberLogger otherwise.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w(
                "ItemScan: Missing flowSource or flowType is not MultiScan. flowSource=$flowSource, flowType=$flowType",
                LogValue("shopper_order_item_id", orderItemId)
            )
            // Completing empty means the caller gets no navigation and no error.
            Observable.empty()
        } else {
            // Each value from the repository becomes one ContinueFlow effect; the same identifier
            // goes into both the route screen and the event so they point at the same item.
            multiScanFlowRepo
                .scannerFlow(orderItemId, flowType, flowSource)
                .map<ItemScanResult> { scannerFlow ->
                    val itemIdentifier = ItemIdentifier(batchId, deliveryId, orderItemId)
                    val itemScanScreen = PickingFlowScreen.RouteScreen.ItemScan(
                        itemIdentifier,
                        scannerFlow,
                        flowSource,
                        flowType
                    )
                    val navigationEvent = NavigationEvent.ContinueFlow(itemIdentifier, flowType, itemScanScreen)
                    ItemScanResult.Effect(ItemScanViewEffect.ForwardNavigationEvent(navigationEvent))
                }
                .toObservable()
                .onErrorResumeNext { throwable: Throwable ->
                    val team: Team? = Codeowner_sharedshopper_picking_item_scanimpl.CODEOWNER
                    // Any error from the scanner flow stream is logged at error level here.
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.e(
                        throwable, "ItemScan: Issue with continue multi Scan flow",
                        LogValue("shopper_order_item_id", orderItemId)
                    )
                    // Replacing the error with an empty stream means subscribers never see onError
                    // from this path, only completion.
                    Observable.empty()
                }
        }
    }

    /**
     * Continues the multi-scan flow. The scan is already recorded as the item's last scan; the
     * package is stored with it and its weight on the weight input step.
     */
    fun onItemMatch(barcode: ISBarcode, orderItem: ISOrderItem?, matchItem: ISItem?): Observable<ItemScanResult> =
        continueMultiScanFlow()

    /**
     * Navigate to Barcode Not Found
     */
    internal fun navigateToBarcodeNotFoundScreen(): Observable<ItemScanResult> {
        // Copied for the same smart-cast reason as in continueMultiScanFlow; orderItemId is read
        // from the property since it is only logged and used in the identifier.
        val flowType = this.flowType
        val flowSource = this.flowSource

        return if (flowSource == null || flowType != FlowType.MultiScan) {
            val team: Team? = Codeowner_sharedshopper_picking_item_scanimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w(
                "ItemScan: Missing flowSource or flowType is not MultiScan. flowSource=$flowSource, flowType=$flowType",
                LogValue("shopper_order_item_id", orderItemId)
            )
            Observable.empty()
        } else {
            val identifier = ItemIdentifier(
                batchId = batchId,
                deliveryId = deliveryId,
                orderItemId = orderItemId
            )
            val navigationEvent = NavigationEvent.NavigateToBarcodeNotFound(identifier, flowSource, flowType)
            // The clear has to finish before the event is emitted. If clear fails, andThen passes
            // that error downstream and no event is sent, because this path, unlike
            // continueMultiScanFlow, has no error fallback.
            lastItemScannedRepo
                .clear()
                .andThen(Observable.just<ItemScanResult>(ItemScanResult.Effect(ItemScanViewEffect.ForwardNavigationEvent(navigationEvent))))
        }
    }
}
