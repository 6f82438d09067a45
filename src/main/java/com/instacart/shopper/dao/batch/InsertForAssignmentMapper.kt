package com.instacart.shopper.dao.batch

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.BatchDbo
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWorkflow
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Chooses how an assigned batch is written, based on whether a stored row for it exists.
 */
internal class InsertForAssignmentMapper(
    private val impl: BatchDaoImpl,
    private val batch: ISBatch
) : Function<ISOptional<BatchDbo>, io.reactivex.rxjava3.core.Completable> {

    override fun apply(dboOptional: ISOptional<BatchDbo>): io.reactivex.rxjava3.core.Completable {
        return if (dboOptional.isPresent()) {
            // A stored batch only has its workflow replaced when the stored state is inactive;
            // otherwise the stored row is left untouched.
            if (dboOptional.value().workflow.state == ISWorkflow.ISWorkflowState.inactive) {
                Completable.fromAction(UpdateWorkflowAction(impl, batch.workflow, batch.id))
                    .subscribeOn(Schedulers.io())
            } else {
                io.reactivex.rxjava3.core.Completable.complete()
            }
        } else {
            // No stored row: insert the batch, upsert each delivery, then prune this batch's other
            // deliveries, all inside one database transaction.
            io.reactivex.rxjava3.core.Completable.create { emitter ->
                val batchRequests = mutableListOf<io.reactivex.rxjava3.core.Completable>()
                batchRequests.add(
                    Completable.fromAction {
                        // The batch and each delivery are written with isThinFromAssignment set to
                        // true.
                        val clearedBatch = batch.copy(isThinFromAssignment = true)
                        // Arguments must follow the insertOrReplace parameter order exactly; the
                        // workflow is passed already encoded through the adapter.
                        impl.db.batchDboQueries.insertOrReplace(
                            clearedBatch.id,
                            clearedBatch.assignedAt,
                            clearedBatch.batchType,
                            clearedBatch.currentVirtualCard,
                            clearedBatch.declineButtons,
                            clearedBatch.isDemo,
                            clearedBatch.doneAt,
                            clearedBatch.driverId,
                            clearedBatch.earnings,
                            clearedBatch.expirationDuration?.toLong(),
                            clearedBatch.goalTime.toLong(),
                            clearedBatch.hideDeclineSurvey,
                            clearedBatch.isPartnerPick,
                            clearedBatch.machineId,
                            clearedBatch.metrics,
                            clearedBatch.onDemand,
                            clearedBatch.isRequireSuggestedWarehouseLocation,
                            clearedBatch.shopper,
                            clearedBatch.shouldCheckShoppingLocation,
                            clearedBatch.showNoTimerOrientation,
                            clearedBatch.silenceAcceptTimer,
                            clearedBatch.suggestedWarehouseLocation,
                            clearedBatch.supportDap,
                            clearedBatch.timerStartedAt,
                            clearedBatch.useMachine,
                            clearedBatch.warehouse,
                            clearedBatch.warehouseLocation,
                            clearedBatch.warehouseLocations,
                            impl.batchDboAdapter.workflowAdapter.encode(clearedBatch.workflow),
                            clearedBatch.zone,
                            clearedBatch.zoneId,
                            clearedBatch.isChatAllowed,
                            clearedBatch.bypassUseSingleBarcode,
                            clearedBatch.allWarehouses,
                            clearedBatch.primaryWarehouseLocations,
                            clearedBatch.allPotentialWarehouseLocations,
                            clearedBatch.isLoudMode,
                            clearedBatch.clubMemberships,
                            clearedBatch.involvesRunningCustomer,
                            clearedBatch.involvesRunningDriver,
                            clearedBatch.isThinFromAssignment,
                            clearedBatch.hideWithCauseReasons,
                            clearedBatch.batchModifier,
                            clearedBatch.includeBatchIdOnBagCreation,
                            clearedBatch.labelGenerationTemplate,
                            !clearedBatch.isChatAllowed,
                            clearedBatch.taskTypes
                        )
                    }
                )

                val deliveries = batch.orderDeliveries.map { delivery ->
                    delivery.copy(isThin = true)
                }

                for (delivery in deliveries) {
                    batchRequests.add(impl.deliveryDao.upsertDelivery(batch.id, delivery, false))
                }

                // Deletes this batch's stored deliveries whose ids are not in the incoming list.
                // It is added last, so it runs after every upsert.
                batchRequests.add(
                    impl.deliveryDao.removeOrphanedDeliveries(batch.id, ArrayList(batch.orderDeliveries.map { it.id }))
                        .subscribeOn(Schedulers.io())
                )

                impl.db.transaction {
                    // Requests run one at a time in list order: the batch row, each delivery, then
                    // the prune.
                    BatchUpsertTransactionAction(emitter, batchRequests)()
                }
            }
                .subscribeOn(Schedulers.io())
        }
    }
}
