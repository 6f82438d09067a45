/*
 * Declares the batch repository contract: lookups and streams of batches by id or activity, local
 * updates, patch and state-transition requests with loose map bodies, assignment, decline and
 * terminal-state changes, and per-batch records such as prompts, education views and shopping
 * location checks. Each call returns an RxJava type that fixes how many results arrive: Single
 * gives exactly one, Maybe zero or one, Completable none, and Observable and Flowable any number.
 * Several of those streams are star-projected, so their elements reach callers untyped and must be
 * cast. Default arguments declared here bind every implementation, since Kotlin overrides cannot
 * redeclare them.
 */
package com.instacart.shopper.api.batch

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.batch.assignment.BatchDeclineBtn
import com.instacart.shopper.data.batch.locationcheck.BatchShoppingLocationCheck
import com.instacart.shopper.picking.bag.preparation.intro.BatchSettingsUpdateBagsPrepared

import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Batches as the app stores and fetches them. Methods return the Rx base types.
 */
interface ISBatchRepoApi {
    /**
     * A list, so several active batches can come back in one emission; currentActiveBatch below
     * yields at most one, completing empty through Maybe when it has none.
     */
    fun currentActiveBatches(): Single<List<ISBatch>>

    fun currentActiveBatch(): Maybe<ISBatch>

    fun batchOnce(
        batchId: Long,
        includeLiveStoreDetails: Boolean
    ): Single<ISOptional<ISBatch>>

    /**
     * An Observable that may emit repeatedly for the same id, so subscribers must dispose it,
     * unlike batchOnce, which emits a single value and ends.
     */
    fun batchStream(
        batchId: Long,
        refreshEnableCollectionRoutes: Boolean
    ): Observable<ISOptional<ISBatch>>

    fun getDriverBatches(senseLocation: Boolean?): Observable<*>

    fun updateLocally(batch: ISBatch): Completable

    /**
     * Keys are free strings and values may be null, so nothing here checks field names; like
     * postBatchStateTransition, the returned Flowable is star-projected.
     */
    fun patchBatch(batchId: Long, body: HashMap<String, Any?>): Flowable<*>

    fun postBatchStateTransition(
        batchId: Long,
        body: HashMap<String, Any?>
    ): Flowable<*>

    fun updateWorkflow(batchId: Long, workflow: ISWorkflow): Completable

    fun transitionBatch(batch: ISBatch, workflow: ISWorkflow): Single<ISBatch>

    fun updateBatchSetting(
        batchId: Long,
        body: BatchSettingsUpdateBagsPrepared
    ): Completable

    fun updateForDemo(batch: ISBatch): Completable

    fun updateForAssignment(batch: ISBatch): Completable

    fun declineBatch(batchId: Long, type: BatchDeclineBtn.Type): Completable

    fun unassignBatch(batchId: Long): Completable

    fun clearAllAssignments(): Completable

    /**
     * Only batchId is required. The result carries the batch in its data.
     */
    fun sendFetchBatchAndOrderItemsRequest(
        batchId: Long,
        ignoreLock: Boolean = false,
        forceRemoteFetch: Boolean = false,
        skipOrderItemFetch: Boolean = false
    ): Single<ISResultData<ISBatch>>

    fun fetchBatchWithOrderDeliveriesAndUpdateLocally(batchId: Long): Single<ISBatch>

    /**
     * The current active batch, from the store unless [forceRemoteFetch] is set; the result holds
     * no data when there is no active batch.
     */
    fun fetchBatch(forceRemoteFetch: Boolean = false): Observable<ISResultData<ISBatch>>

    fun fetchLeanBatch(
        batchId: Long,
        metricsData: Map<String, String>?
    ): Single<ISBatch>

    fun fetchLeanBatchUpdatingLocally(batchId: Long): Single<ISBatch>

    fun observeRecentBatches(): Observable<List<ISBatch>>

    fun inactivateStaleBatches(driverId: Long, batchIds: List<Long>): Completable

    fun updateWarehouseLocation(
        batch: ISBatch,
        warehouseLocation: ISWarehouseLocation?,
        orderDeliveryIds: List<*>?,
        attributes: Map<String, Any?>
    ): Completable

    fun createRunnerToDriverBatch(batchId: Long): Completable

    /**
     * Time comes before batchId; an integer literal also fits the Long slot, so swapped literal
     * arguments still compile.
     */
    fun updateGoalTime(time: Int, batchId: Long): Completable


    fun removeBypassCanceledDeliveries(batchId: Long): Completable

    fun createBatch(
        batchId: Long,
        type: ISBatchType,
        batchState: ISWorkflow.ISWorkflowState
    ): Single<ISBatch>

    /**
     * Keyed by the same batchId and zoneId pair that updateBalanceOnHandPromptShow takes.
     */
    fun hasShownBohPrompt(batchId: Long, zoneId: Long): Single<Boolean>

    fun updateBalanceOnHandPromptShow(batchId: Long, zoneId: Long): Completable

    fun setSeenEducation(batchId: Long, viewId: String): Completable

    fun getUpdatedEarnings(batchId: Long): Maybe<*>

    fun batchShoppingLocationChecks(
        batchId: Long
    ): Observable<List<BatchShoppingLocationCheck>>

    /**
     * The route's path points, in order.
     */
    fun drivingRoute(batchId: Long): Single<List<LatLng>>
    /**
     * Takes the batchId that batchShoppingLocationChecks streams by, plus one location id per
     * inserted check.
     */
    fun insertBatchShoppingLocationCheck(
        batchId: Long,
        locationId: Long
    ): Completable

    fun transitionBatchToTerminalState(batch: ISBatch): Completable
    fun transitionBatchAndDeliveriesToTerminalState(batch: ISBatch): Completable

    /**
     * Same ISOptional result shape as batchOnce, but without the includeLiveStoreDetails switch.
     */
    fun leanBatchOnce(batchId: Long): Single<ISOptional<ISBatch>>

    fun leanBatchesByDeliveryId(deliveryId: Long): Observable<List<ISBatch>>

}
