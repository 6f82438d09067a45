/*
 * Moves a batch and its order deliveries to the next workflow state when a post-shopping screen
 * asks for a target step. The controller is bound to one batch id and to the route that launched
 * it, and it logs a screen launch as soon as it is created. Each update reads the batch once and
 * asks the state machine to resolve the target step into a concrete state. It then stamps that
 * state with the current time, transitions the eligible deliveries one after another, and
 * transitions the batch last. The Factory builds one controller per route and batch from shared
 * repositories.
 */
package com.instacart.telvaren.v2.batch.postshopping

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.api.analytics.ISBatchDiagnostics
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.state.ISWorkflowStateMachine
import com.instacart.shopper.state.ISWorkflowStateMachineImpl
import com.instacart.shopper.state.WorkflowStateActivityController
import com.instacart.shopper.state.terminalDeliveryState
import io.reactivex.rxjava3.core.Completable

class ISPSWorkflowStateActivityController(
    private val workflowStateMachine: ISWorkflowStateMachineImpl,
    private val trueTime: ISTrueTimeImpl,
    private val batchDiagnostics: ISBatchDiagnostics,
    private val batchRepo: ISBatchRepoApi,
    private val deliveryRepo: OrderDeliveryApi,
    private val batchId: Long,
    private val currentRoute: Class<out Route>
) : WorkflowStateActivityController {

    /**
     * Runs once per controller, so every factory create call records a launch diagnostic.
     */
    init {
        batchDiagnostics.transitionScreenLaunch(batchId)
    }

    override fun updateBatchState(target: ISWorkflowStateMachine.TargetStep): Completable {
        // Takes only the first emission of the stream, so a later batch update does not trigger
        // another transition. An empty stream errors instead of completing silently.
        return batchRepo.batchStream(batchId, true)
            .firstOrError()
            .map { providedBatch -> providedBatch.value() }
            .flatMapCompletable { batch ->
                workflowStateMachine.getTargetWorkflowState(batch, target, currentRoute)
                    .flatMapCompletable { targetWorkflowState ->
                        batchDiagnostics.transitionAttempted()

                        // A single workflow instance, and so a single timestamp, is shared by
                        // every delivery transition and by the batch transition.
                        val workflow = ISWorkflow(
                            trueTime.safeNow(),
                            targetWorkflowState
                        )

                        // When the target is delivering, deliveries are left untouched and only
                        // the batch moves. Deliveries already in the batch type's terminal state
                        // are skipped either way. For example, if two of three deliveries are
                        // already terminal, only one is transitioned.
                        val alreadyAtTerminalState =
                            workflow.state == ISWorkflow.ISWorkflowState.delivering
                        // Only deliveries not yet in the batch type's terminal state are transitioned
                        val cd = batch.orderDeliveries
                            .filter { batch.batchType.terminalDeliveryState() != it.workflow?.state }
                            .map { delivery ->
                                if (!alreadyAtTerminalState) {
                                    // Concatenated below, so each delivery transition starts only
                                    // after the previous one completes, and any failure stops the
                                    // chain before the batch transition.
                                    deliveryRepo.transitionDelivery(delivery, workflow)
                                } else {
                                    Completable.complete()
                                }
                            }
                            .let { deliveryTransitions ->
                                Completable.concat(deliveryTransitions)
                            }
                            .andThen(batchRepo.transitionBatch(batch, workflow))
                            .ignoreElement()
                        // The batch transition's result value is discarded, and the Completable
                        // finishes once the batch transition succeeds.
                        return@flatMapCompletable cd
                    }
            }
    }

    class Factory(
        private val workflowStateMachine: ISWorkflowStateMachineImpl,
        private val trueTime: ISTrueTimeImpl,
        private val batchDiagnostics: ISBatchDiagnostics,
        private val batchRepo: ISBatchRepoApi,
        private val deliveryRepo: OrderDeliveryApi
    ) : WorkflowStateActivityController.Factory {
        /**
         * The parent route class becomes the controller's current route, which the state machine
         * uses to resolve the target state.
         */
        override fun create(
            parentClass: Class<out Route>,
            batchId: Long
        ): ISPSWorkflowStateActivityController {
            return ISPSWorkflowStateActivityController(
                workflowStateMachine,
                trueTime,
                batchDiagnostics,
                batchRepo,
                deliveryRepo,
                batchId,
                parentClass
            )
        }

    }
}
