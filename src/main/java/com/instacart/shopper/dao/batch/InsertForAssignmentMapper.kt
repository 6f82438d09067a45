/*
 * Turns the lookup of an existing batch row into the Completable that stores an assigned batch.
 * For an existing row, at most its workflow is updated. For a missing row, the batch, its
 * deliveries and an orphan cleanup are written together.
 */
package com.instacart.shopper.dao.batch

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.BatchDbo
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWorkflow
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

internal class InsertForAssignmentMapper(
    private val impl: BatchDaoImpl,
    private val batch: ISBatch
) : Function<ISOptional<BatchDbo>, io.reactivex.rxjava3.core.Completable> {

    override fun apply(dboOptional: ISOptional<BatchDbo>): io.reactivex.rxjava3.core.Completable {
        return if (dboOptional.isPresent()) {
            // An existing row in the inactive workflow state gets the incoming batch's workflow,
            // written on the io scheduler. Any other existing row completes at once, unchanged.
            if (dboOptional.value().workflow.state == ISWorkflow.ISWorkflowState.inactive) {
                Completable.fromAction(UpdateWorkflowAction(impl, batch.workflow, batch.id))
                    .subscribeOn(Schedulers.io())
            } else {
                io.reactivex.rxjava3.core.Completable.complete()
            }
        } else {
            io.reactivex.rxjava3.core.Completable.create { emitter ->
                val batchRequests = mutableListOf<io.reactivex.rxjava3.core.Completable>()
                batchRequests.add(
                    Completable.fromAction {
                        // The batch is stored flagged isThinFromAssignment, and each delivery
                        // below is stored with isThin set.
                        val clearedBatch = batch.copy(isThinFromAssignment = true)
                        impl.insertOrReplaceBatch(clearedBatch)
                    }
                )

                val deliveries = batch.orderDeliveries.map { delivery ->
                    delivery.copy(isThin = true)
                }

                for (delivery in deliveries) {
                    batchRequests.add(impl.deliveryDao.upsertDelivery(batch.id, delivery, false))
                }

                // This request is queued last and takes the ids of every incoming delivery, so it
                // runs after the batch and delivery upserts.
                batchRequests.add(
                    impl.deliveryDao.removeOrphanedDeliveries(batch.id, ArrayList(batch.orderDeliveries.map { it.id }))
                )

                // The queued requests are subscribed in order inside impl.db.transaction. Their
                // outcome completes or fails this emitter.
                impl.db.transaction {
                    BatchUpsertTransactionAction(emitter, batchRequests)()
                }
            }
                .subscribeOn(Schedulers.io())
        }
    }
}
