package com.instacart.shopper.dao.batch

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.delivery.OrderDeliveryDaoImpl
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.BatchDbo
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.mapToOptional
import com.instacart.shopper.ext.toEpochTime
import com.squareup.sqldelight.runtime.rx3.asObservable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

/**
 * Batch table access; purge() lets database cleanup remove batch rows by date.
 */
class BatchDaoImpl(
    val db: ISSqlDelightDb,
    val deliveryDao: OrderDeliveryDaoImpl,
    val batchDboAdapter: BatchDbo.Adapter
) : DbPurgeable {

    //   STREAM REQUESTS
    // region

    fun batchStream(batchId: Long): Observable<ISOptional<ISBatch>> {
        // Emits again whenever this query is notified of a change; a missing row maps to an empty
        // optional.
        return db.batchDboQueries.select(batchId)
            .asObservable()
            .subscribeOn(Schedulers.io())
            .mapToOptional { dbo: BatchDbo? ->
                dbo?.toBatch()
            }
    }

    /**
     * The batch with its stored deliveries. Until the batch is known to be work-unit tracked, an
     * empty deliveries list is not emitted; without [emitRecentBatches] only the first tracked
     * state is followed.
     */
    fun batchWithDeliveriesStream(batchId: Long, emitRecentBatches: Boolean): Observable<ISOptional<ISBatch>> {
        val tracked = batchStream(batchId).map(WorkUnitTrackedMapper).distinctUntilChanged()
        return (if (emitRecentBatches) tracked else tracked.take(1))
            .switchMap(BatchWithDeliveriesMapper(this, batchId))
    }

    /** The batches stored since [date], each with its deliveries as stored at that moment. */
    fun recentBatchesStream(date: Date): Observable<List<ISBatch>> =
        db.batchDboQueries.selectRecent(date.toEpochTime())
            .asObservable(Schedulers.io())
            .map(BatchListMapper)
            .switchMap(RecentBatchesStreamMapper(this))

    /** The batches linked to [deliveryId], without their deliveries. */
    fun leanBatchesByDeliveryId(deliveryId: Long): Observable<List<ISBatch>> =
        db.batchDboQueries.selectByDeliveryIdM2M(deliveryId)
            .asObservable(Schedulers.io())
            .map(LeanBatchListMapper)
    // endregion

    //   WRITES
    // region

    /** Stores an assigned batch thin when it is new; a stored one only leaves the inactive state. */
    fun insertForAssignment(batch: ISBatch): Completable =
        db.batchDboQueries.select(batch.id)
            .asObservable(Schedulers.io())
            .firstOrError()
            .map(OptionalQueryMapper)
            .flatMapCompletable(InsertForAssignmentMapper(this, batch))

    fun updateGoalTime(goalTime: Int, batchId: Long) = UpdateGoalTimeAction(this, goalTime, batchId).run()

    fun updateWorkflow(workflow: ISWorkflow, batchId: Long) = UpdateWorkflowAction(this, workflow, batchId).run()

    fun updateWarehouseLocation(location: ISWarehouseLocation, batchId: Long) =
        UpdateWarehouseLocationAction(this, location, batchId).run()

    /** Removes the driver's stored batches, with their deliveries, that are not in [currentBatchIds]. */
    fun inactivateStaleBatches(driverId: Long, currentBatchIds: List<Long>) =
        DeleteStaleBatchesAction(this, driverId, ArrayList(currentBatchIds)).run()

    /**
     * Stores the batch row and its deliveries; with [overwrite], the batch's stored deliveries
     * that are not in the list are removed too. Writes at once, on the calling thread, and gives
     * the first batch's id.
     */
    fun insertBatches(batches: List<ISBatch>, overwrite: Boolean): Single<Long> {
        db.transaction {
            batches.forEach { batch ->
                insertOrReplaceBatch(batch)
                batch.orderDeliveries.forEach { deliveryDao.insertOrReplaceOrderDelivery(batch.id, it) }
                if (overwrite) {
                    deliveryDao.removeOrphanedDeliveries(batch.id, ArrayList(batch.orderDeliveries.map { it.id }))
                        .blockingAwait()
                }
            }
        }
        return Single.fromCallable { batches.first().id }
    }

    /** Stores the batch as it is now, with its deliveries, on the calling thread. */
    fun updateLocally(batch: ISBatch) {
        insertBatches(listOf(batch), overwrite = false)
    }

    /** Removes the given deliveries of the batch, with their links to it, on the calling thread. */
    fun removeBypassCanceledDeliveries(batchId: Long, deliveries: List<ISOrderDelivery>) {
        deliveries.forEach { deliveryDao.removeDelivery(batchId, it.id).blockingAwait() }
    }

    /** Arguments follow the insertOrReplace parameter order; the workflow is passed encoded. */
    internal fun insertOrReplaceBatch(batch: ISBatch) {
        db.batchDboQueries.insertOrReplace(
            batch.id,
            batch.assignedAt,
            batch.batchType,
            batch.currentVirtualCard,
            batch.declineButtons,
            batch.isDemo,
            batch.doneAt,
            batch.driverId,
            batch.earnings,
            batch.expirationDuration?.toLong(),
            batch.goalTime.toLong(),
            batch.hideDeclineSurvey,
            batch.isPartnerPick,
            batch.machineId,
            batch.metrics,
            batch.onDemand,
            batch.isRequireSuggestedWarehouseLocation,
            batch.shopper,
            batch.shouldCheckShoppingLocation,
            batch.showNoTimerOrientation,
            batch.silenceAcceptTimer,
            batch.suggestedWarehouseLocation,
            batch.supportDap,
            batch.timerStartedAt,
            batch.useMachine,
            batch.warehouse,
            batch.warehouseLocation,
            batch.warehouseLocations,
            batchDboAdapter.workflowAdapter.encode(batch.workflow),
            batch.zone,
            batch.zoneId,
            batch.isChatAllowed,
            batch.bypassUseSingleBarcode,
            batch.allWarehouses,
            batch.primaryWarehouseLocations,
            batch.allPotentialWarehouseLocations,
            batch.isLoudMode,
            batch.clubMemberships,
            batch.involvesRunningCustomer,
            batch.involvesRunningDriver,
            batch.isThinFromAssignment,
            batch.hideWithCauseReasons,
            batch.batchModifier,
            batch.includeBatchIdOnBagCreation,
            batch.labelGenerationTemplate,
            !batch.isChatAllowed,
            batch.taskTypes,
            batch.possibleCartPositions
        )
    }
    // endregion

    override fun purge(date: Date) {
        // The cutoff date is passed to the purge query as epoch time.
        db.batchDboQueries.purge(date.toEpochTime())
    }
}

/**
 * Copies a stored batch row into ISBatch field by field, renaming snake_case columns to camelCase.
 * Only expiration_duration and goal_time are converted: both are narrowed with toInt(), and values
 * outside the Int range are not kept intact. A null expiration_duration stays null, while
 * goal_time is converted without a null check.
 */
fun BatchDbo.toBatch(): ISBatch {
  return ISBatch(
    id = id,
    batchType = batch_type,
    declineButtons = decline_buttons,
    driverId = driver_id,
    earnings = earnings,
    expirationDuration = expiration_duration?.toInt(),
    suggestedWarehouseLocation = suggested_warehouse_location,
    onDemand = on_demand,
    warehouse = warehouse,
    allWarehouses = all_warehouses,
    assignedAt = assigned_at,
    doneAt = done_at,
    goalTime = goal_time.toInt(),
    warehouseLocation = warehouse_location,
    workflow = workflow,
    isDemo = demo,
    isRequireSuggestedWarehouseLocation = require_suggested_warehouse_location,
    shopper = shopper,
    showNoTimerOrientation = show_no_timer_orientation,
    timerStartedAt = timer_started_at,
    warehouseLocations = warehouse_locations,
    primaryWarehouseLocations = primary_warehouse_locations,
    allPotentialWarehouseLocations = all_potential_warehouse_locations,
    zone = zone,
    zoneId = zone_id,
    clubMemberships = club_memberships,
    currentVirtualCard = current_virtual_card,
    metrics = metrics,
    silenceAcceptTimer = silence_accept_timer,
    hideDeclineSurvey = hide_decline_survey,
    useMachine = use_machine,
    machineId = machine_id,
    isPartnerPick = is_partner_pick,
    shouldCheckShoppingLocation = shopping_location_check,
    supportDap = support_dap,
    isChatAllowed = is_chat_allowed,
    bypassUseSingleBarcode = bypass_use_single_barcode,
    isLoudMode = is_loud_mode,
    involvesRunningCustomer = involves_running_customer,
    involvesRunningDriver = involves_running_driver,
    hideWithCauseReasons = hide_with_cause_reasons,
    batchModifier = batch_modifier,
    includeBatchIdOnBagCreation = include_batch_id_on_bag_creation,
    labelGenerationTemplate = label_generation_template,
    taskTypes = task_types,
    possibleCartPositions = possible_cart_positions,
    isThinFromAssignment = is_thin_from_assignment,
  )
}
