package com.instacart.shopper.api.batch

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.batch.assignment.BatchDeclineBtn
import com.instacart.shopper.picking.bag.preparation.intro.BatchSettingsUpdateBagsPrepared

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.maybe.MaybeOnErrorComplete
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn

/**
 * Most methods return concrete RxJava operator types rather than Single, Completable or
 * Observable, so an implementation must end its chain with that exact operator or the signature no
 * longer matches.
 */
interface ISBatchRepoApi {
    fun currentActiveBatches(): SingleMap<*, List<ISBatch>>

    /**
     * This is built on flatMapMaybe, so it can complete with no batch at all.
     */
    fun currentActiveBatch(): SingleFlatMapMaybe<*, ISBatch>

    /**
     * The batch arrives wrapped in ISOptional, so callers must handle it being absent.
     */
    fun batchOnce(
        batchId: Long,
        includeLiveStoreDetails: Boolean
    ): ObservableElementAtSingle<ISOptional<ISBatch>>

    fun batchStream(
        batchId: Long,
        refreshEnableCollectionRoutes: Boolean
    ): Observable<ISOptional<ISBatch>>

    /**
     * Errors on this stream become a fallback item instead of terminating subscribers.
     * senseLocation may be null.
     */
    fun getDriverBatches(senseLocation: Boolean?): ObservableOnErrorReturn<*>

    fun updateLocally(batch: ISBatch): CompletableSubscribeOn

    fun patchBatch(batchId: Long, body: HashMap<String, Any?>): Flowable<*>

    fun postBatchStateTransition(
        batchId: Long,
        body: HashMap<String, Any?>
    ): Flowable<*>

    fun updateWorkflow(batchId: Long, workflow: ISWorkflow): CompletableSubscribeOn

    fun transitionBatch(batch: ISBatch, workflow: ISWorkflow): SingleFlatMap<*, ISBatch>

    fun updateBatchSetting(
        batchId: Long,
        body: BatchSettingsUpdateBagsPrepared
    ): SingleFlatMapCompletable<*>

    /**
     * The two Completables run in sequence. The second starts only after the first completes, and
     * an error in the first skips it.
     */
    fun updateForDemo(batch: ISBatch): CompletableAndThenCompletable

    fun updateForAssignment(batch: ISBatch): SingleFlatMapCompletable<*>

    fun declineBatch(batchId: Long, type: BatchDeclineBtn.Type): SingleFlatMapCompletable<*>

    fun unassignBatch(batchId: Long): CompletableAndThenCompletable

    fun clearAllAssignments(): Completable

    /**
     * Only batchId is required. auth defaults to null and the route refresh flag defaults to
     * false.
     */
    fun sendFetchBatchAndOrderItemsRequest(
        batchId: Long,
        auth: String? = null,
        refreshEnableCollectionRoutes: Boolean = false
    ): SingleSubscribeOn<*>

    fun fetchBatchWithOrderDeliveriesAndUpdateLocally(batchId: Long): SingleFlatMap<*, ISBatch>

    fun fetchLeanBatch(
        batchId: Long,
        metricsData: Map<String, String>?
    ): Single<*>

    fun fetchLeanBatchUpdatingLocally(batchId: Long): SingleFlatMap<*, *>

    fun observeRecentBatches(): ObservableMap<*, List<ISBatch>>

    fun inactivateStaleBatches(driverId: Long, batchIds: List<Long>): CompletableSubscribeOn

    fun updateWarehouseLocation(
        batch: ISBatch,
        location: ISWarehouseLocation,
        c2cBalanceProgress: List<*>?,
        params: Map<String, Any?>
    ): CompletableAndThenCompletable

    fun createRunnerToDriverBatch(batchId: Long): CompletableSubscribeOn

    fun updateGoalTime(time: Int, batchId: Long): CompletableSubscribeOn


    fun removeBypassCanceledDeliveries(batchId: Long): SingleFlatMapCompletable<*>

    fun createBatch(
        batchId: Long,
        type: ISBatchType,
        batchState: ISWorkflow.ISWorkflowState
    ): SingleSubscribeOn<*>

    /**
     * A failure yields a fallback Boolean instead of an error.
     */
    fun hasShownBohPrompt(batchId: Long, zoneId: Long): SingleOnErrorReturn<Boolean>

    fun updateBalanceOnHandPromptShow(batchId: Long, zoneId: Long): SingleFlatMapCompletable<*>

    fun setSeenEducation(batchId: Long, viewId: String): SingleFlatMapCompletable<*>

    /**
     * Errors end this Maybe empty, so a failed fetch looks the same as no result.
     */
    fun getUpdatedEarnings(batchId: Long): MaybeOnErrorComplete<*>

    fun batchShoppingLocationChecks(
        batchId: Long
    ): ObservableMap<*, *>

    fun drivingRoute(batchId: Long): ObservableElementAtSingle<*>
    fun insertBatchShoppingLocationCheck(
        batchId: Long,
        locationId: Long
    ): CompletableSubscribeOn

    /**
     * This completes when the underlying Single succeeds and discards the value it emitted.
     */
    fun transitionBatchToTerminalState(batch: ISBatch): CompletableFromSingle<*>
    fun transitionBatchAndDeliveriesToTerminalState(batch: ISBatch): CompletableFromSingle<*>

    fun leanBatchOnce(batchId: Long): ObservableElementAtSingle<*>

    fun leanBatchesByDeliveryId(deliveryId: Long): ObservableMap<*, *>

}
