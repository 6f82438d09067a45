package com.instacart.shopper.state

import android.content.Intent
import com.google.common.collect.ImmutableMap
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.batch.ISWorkflow.ISWorkflowState
import com.instacart.shopper.delivering.intro.DeliveryIntroRoute
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.navigation.Route

import io.reactivex.rxjava3.core.Single

/**
 * Moves a batch along its type's [flow]: finds the state one step from the batch's current one,
 * passing over the states that a registered [StateSkipper] skips, and the route that shows it.
 */
class ISWorkflowStateMachineImpl(
    val intentProvider: IntentProvider,
    private val customSkips: ImmutableMap<Any, StateSkipper> = ImmutableMap.of()
) {

    /**
     * CURRENT gives the batch's own state. NEXT gives the first later state that is not skipped, or
     * the last one. PREV gives the first earlier state that is not skipped; it fails with
     * [ISWorkflowStateMachine.ISBatchStateIllegalBackStateException] when that state can't be moved
     * back to, or when there is none. A state outside the type's flow fails NEXT and PREV.
     */
    fun getTargetWorkflowState(
        batch: ISBatch,
        step: ISWorkflowStateMachine.TargetStep,
        out: Class<out Route>
    ): Single<ISWorkflowState> {
        val current = batch.workflow.state
        if (step == ISWorkflowStateMachine.TargetStep.TARGET_STEP_CURRENT) {
            return Single.just(current)
        }
        val flow = batch.batchType.flow
        val index = flow.indexOfFirst { it.workflowState == current }
        if (index < 0) {
            return Single.error(IllegalStateException("${out.simpleName}: $current is not in the ${batch.batchType} flow"))
        }
        return if (step == ISWorkflowStateMachine.TargetStep.TARGET_STEP_NEXT) {
            firstNotSkipped(batch, flow.drop(index + 1))
                .map { node -> node.workflowState }
                .onErrorResumeNext { error ->
                    if (error is NoSuchElementException) Single.just(flow.last().workflowState) else Single.error(error)
                }
        } else {
            firstNotSkipped(batch, flow.take(index).reversed())
                .onErrorResumeNext { error ->
                    if (error is NoSuchElementException) {
                        Single.error(
                            ISWorkflowStateMachine.ISBatchStateIllegalBackStateException(
                                "${out.simpleName}: batch ${batch.id} has no state before $current"
                            )
                        )
                    } else {
                        Single.error(error)
                    }
                }
                .flatMap { node ->
                    if (node.canMoveBack) {
                        Single.just(node.workflowState)
                    } else {
                        Single.error(
                            ISWorkflowStateMachine.ISBatchStateIllegalBackStateException(
                                "${out.simpleName}: can't move batch ${batch.id} back from $current to ${node.workflowState}"
                            )
                        )
                    }
                }
        }
    }

    /**
     * The first of [nodes] that its skipper doesn't skip; fails with NoSuchElementException when
     * every one is skipped.
     */
    private fun firstNotSkipped(batch: ISBatch, nodes: List<ISStateNode>): Single<ISStateNode> {
        if (nodes.isEmpty()) {
            return Single.error(NoSuchElementException())
        }
        return nodes.first().shouldSkip(customSkips, batch).flatMap { skip ->
            if (skip) firstNotSkipped(batch, nodes.drop(1)) else Single.just(nodes.first())
        }
    }

    /**
     * The screen that shows [currentState] for a batch of [type].
     */
    fun target(
        type: ISBatchType,
        currentState: ISWorkflowState,
        batchId: Long,
        taskTypes: List<String>?
    ): Single<Route> {
        return Single.fromSupplier {
            when (currentState) {
                ISWorkflowState.brand_new -> {
                    if (type == ISBatchType.runner_driver || type == ISBatchType.runner_customer ||
                        taskTypes?.contains("running") == true
                    ) {
                        Route.Batch.AcceptRunner(batchId)
                    } else {
                        Route.Batch.AcceptISS(batchId)
                    }
                }
                ISWorkflowState.acknowledged -> Route.Batch.ISStartShopping(batchId)
                ISWorkflowState.picking, ISWorkflowState.rx_picking -> Route.Batch.ISBatchPick(batchId)
                ISWorkflowState.rx_checkout, ISWorkflowState.checkout -> Route.Checkout.Intro(batchId, null)
                ISWorkflowState.receipt_sanity_check -> Route.ReceiptCheck.Intro(batchId)
                ISWorkflowState.bags_check -> Route.StageBags(batchId)
                ISWorkflowState.acknowledged_for_delivery,
                ISWorkflowState.acknowledged_for_running,
                ISWorkflowState.at_store -> Route.Delivery.StoreArrival(batchId)
                ISWorkflowState.bags_verified, ISWorkflowState.delivering -> DeliveryIntroRoute(batchId)
                else -> Route.Home()
            }
        }
    }

    /**
     * The intent that opens the screen of the state [step] leads to.
     */
    fun getTargetIntent(
        batch: ISBatch,
        step: ISWorkflowStateMachine.TargetStep,
        out: Class<out Route>
    ): Single<Intent> {
        return getTargetWorkflowState(batch, step, out)
            .flatMap { state -> target(batch.batchType, state, batch.id, batch.taskTypes) }
            .map { route -> intentProvider.intentFor(route) }
    }
}
