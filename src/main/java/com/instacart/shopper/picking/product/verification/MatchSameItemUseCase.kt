/*
 * Turns the scanner flow of one order item into a navigation effect that moves the picking flow
 * on, or into an empty stream when that fails. continueFlow fetches the flow from
 * multiScanFlowRepo, maps it through ContinueFlowMapper and sends any error to
 * ContinueFlowErrorHandler. Both helpers read the use case's injected ids and flow source through
 * the instance passed to them, which is why they take it as a constructor argument.
 */
package com.instacart.shopper.picking.product.verification

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.PickingItemScannerFlow
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_product_verificationimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.MultiScanFlowRepoImpl
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen
import com.instacart.shopper.picking.item.scan.ItemScanRouletteImpl

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

import javax.inject.Named

internal class MatchSameItemUseCase(
    private val batchId: BatchId,
    @Named("order_delivery_id")
    private val orderDeliveryId: Long,
    @Named("order_item_id")
    private val orderItemId: Long,
    @Named("flow_type")
    private val flowType: FlowType,
    @Named("flow_source")
    private val flowSource: FlowSource,
    private val multiScanFlowRepo: MultiScanFlowRepoImpl,
    private val roulette: ItemScanRouletteImpl
) {
    /**
     * Continues the flow for a verified same item with the item's scanner flow; a failure is logged
     * and ends the stream with nothing.
     */
    @Suppress("UNCHECKED_CAST")
    fun continueFlow(): Observable<ProductVerificationResult> =
        multiScanFlowRepo.scannerFlow(orderItemId, flowType, flowSource).toObservable()
            .map(ContinueFlowMapper(this, flowType))
            .onErrorResumeNext { ContinueFlowErrorHandler(this).apply(it) as Observable<Any> }
            .map { it as ProductVerificationResult }

    /**
     * Built as an untyped RxJava Function, so it casts its input to PickingItemScannerFlow; a
     * ClassCastException here is thrown inside map and reaches the onErrorResumeNext step, where
     * it is logged like a repository failure.
     */
    class ContinueFlowMapper(private val useCase: MatchSameItemUseCase, private val flowType: FlowType) : Function<Any, Any> {
        override fun apply(t: Any): Any {
            val scannerFlow = (t as PickingItemScannerFlow)
            // One identifier is shared by the ContinueFlow event and its ItemScan fromScreen, so
            // both name the same batch, delivery and item; flowType comes from the mapper's own
            // argument.
            val itemIdentifier = ItemIdentifier(useCase.batchId.value, useCase.orderDeliveryId, useCase.orderItemId)
            return ProductVerificationResult.Effect(
                ProductVerificationEffect.ForwardFlowNavigationEvent(
                navigationEvent = NavigationEvent.ContinueFlow(itemIdentifier, flowType, fromScreen = PickingFlowScreen.RouteScreen.ItemScan(itemIdentifier, scannerFlow, useCase.flowSource, flowType))
            ))
        }
    }

    class ContinueFlowErrorHandler(private val useCase: MatchSameItemUseCase) : Function<Any, Any> {
        override fun apply(t: Any): Any {
            // Prefer the code owner's team logger, falling back to the default logger
            val team: Team? = Codeowner_sharedshopper_picking_product_verificationimpl.CODEOWNER
            val logger: Logger = if (team != null) {
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.e(
                (t as Throwable),
                "ProductVerification: Issue with continue flow",
                LogValue("order_item_id", useCase.orderItemId))
            // Returning the shared empty Observable makes the resumed stream complete without
            // emitting, so continueFlow subscribers see completion and no
            // ProductVerificationResult instead of an error.
            return ObservableEmpty.INSTANCE
        }
    }
}
