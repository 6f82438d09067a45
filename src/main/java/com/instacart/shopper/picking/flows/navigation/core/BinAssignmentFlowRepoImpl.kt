/*
 * Resolves the enter-cart-position and scan-bin configs of one bin-assignment flow step for an
 * order item. Both public getters delegate to resolveBinAssignmentStep. It loads the order item,
 * takes its step list from the flow type, picks the step by the sequence source's index and
 * applies an extractor. Failures surface as errors of the returned Single.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.EnterCartPosition
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ScanBin
import com.instacart.shopper.data.orderitem.BinAssignmentFlowStep
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi

import io.reactivex.rxjava3.core.Single

class BinAssignmentFlowRepoImpl(val orderItemsRepoApi: ISOrderItemsRepoApi) {

    fun enterCartPositionFlow(orderItemId: Long, type: FlowType, source: FlowSource): Single<EnterCartPosition> =
            resolveBinAssignmentStep(orderItemId, source, type, "get enter cart position config") {
                it.enterCartPosition
            }

    /**
     * Flow types other than bin assignment fail with IllegalArgumentException without touching the
     * repository.
     */
    fun <T : Any> resolveBinAssignmentStep(
            orderItemId: Long, source: FlowSource, type: FlowType, operation: String,
            extractor: (BinAssignmentFlowStep) -> T?
    ): Single<T> = when (type) {
        is FlowType.BinAssignment -> orderItemsRepoApi.orderItemMaybe(orderItemId)
                .orThrowIfNotFound(orderItemId, operation)
                .map {
                    val steps = type.steps(it)
                    // Compliance sources carry no step index, so they never resolve to a step
                    val stepIndex = when (source) {
                        is FlowSource.Sequence -> source.stepIndex.value
                        is FlowSource.Compliance -> null
                    }
                    // Any null along the way throws FlowNotFoundException, which map turns into an
                    // error. Examples are index 3 into a list of 3 steps, or a step whose
                    // extractor yields null.
                    stepIndex?.let { index -> steps.getOrNull(index) }?.let(extractor)
                            ?: throw FlowNotFoundException(orderItemId, type, source, operation)
                }
                .toSingle()
        else -> Single.error<T>(IllegalArgumentException("BinAssignmentFlowRepo only supports FlowType.BinAssignment, but received: $type"))
    }

    fun scanBinFlow(orderItemId: Long, type: FlowType, source: FlowSource): Single<ScanBin> =
            resolveBinAssignmentStep(orderItemId, source, type, "get scan bin config") {
                it.scanBin
            }
}
