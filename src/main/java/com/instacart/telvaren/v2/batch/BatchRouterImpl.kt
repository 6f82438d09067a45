/*
 * Sends the shopper to the screen that matches a batch's current workflow state, and records a
 * "batch.dashboard_resume" analytics event. routeBatch reads the cached lean batch and may swap it
 * for a repository copy through batchOnce. If it then holds a full (not thin) batch it routes at
 * once; otherwise it fetches the batch and its order items over the network first.
 * startBatchStateActivity checks the machine ID and deliveries, and may send picking_only or
 * pickup batches to partner-pick sign-in. Every other case goes to omegaTransition, which turns
 * the Omega engine's current state into an intent and starts it on the main thread.
 */
package com.instacart.telvaren.v2.batch

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.instacart.shopper.partner_pick.PartnerPickRouletteImpl
import com.instacart.telvaren.R
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.batch.BatchRouter
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.dialog.ISDialogManager
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.OmegaEngineException
import com.instacart.shopper.omega.OmegaTargetRouteResolverImpl
import com.instacart.shopper.partner_pick.hasPartnerPickSignIn
import com.instacart.shopper.roulette.RouletteApi
import com.instacart.shopper.state.flow
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class BatchRouterImpl(
    private val batchRepo: ISBatchRepoApi,
    private val routeResolver: OmegaTargetRouteResolverImpl,
    private val intentProvider: DefaultIntentProvider,
    private val analyticsApi: AnalyticsApi,
    private val omegaEngine: OmegaEngine,
    private val partnerPickRoulette: PartnerPickRouletteImpl,
    private val rouletteApi: RouletteApi,
) : BatchRouter {
    /**
     * The app_launch intent extra takes precedence over didNuke, so a relaunch after a nuke is
     * still reported as "app_launch". If neither applies, use_case is null.
     */
    private fun routeEvent(batch: ISBatch, activity: Activity, didNuke: Boolean): AnalyticsEvent {
        return AnalyticsEvent(
            "batch.dashboard_resume", properties = mapOf(
                "batch_id" to batch.id,
                "warehouse_id" to batch.warehouse?.id,
                "warehouse_location_id" to batch.warehouseLocation?.id,
                "batch_state" to batch.workflow.state,
                "batch_type" to batch.batchType,
                "use_case" to when {
                    activity.intent.getBooleanExtra(
                        "app_launch", false
                    ) -> "app_launch"
                    didNuke -> "nuke"
                    else -> null
                }
            )
        )
    }

    /**
     * Asks the Omega engine for the state of machineId, resolves its target to a Route, and starts
     * the matching activity on the main thread. Errors are shown with showIDSError and then
     * dropped by onErrorComplete, so callers always see completion and never an error from this
     * chain.
     */
    fun omegaTransition(
        machineId: String,
        batchId: Long,
        activity: ComponentActivity
    ): Completable {
        return omegaEngine.currentState(machineId)
            .doOnSuccess {
                TimberLogger.tag("FUL-101933")
                    .d("got screen ${it.target.screen} for batch $batchId")
            }
            .flatMap { routeResolver.route(it.target) }
            .map {
                intentProvider.intentFor(it).apply {
                    putExtras(Bundle())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { activity.startActivity(it) }
            .doOnError { activity.showIDSError(it) }
            .ignoreElement()
            .onErrorComplete()
    }

    /**
     * The progress dialog appears on subscribe. doFinally hides it and calls onFinish on
     * completion, error or dispose. The returned Disposable belongs to the caller, who must
     * dispose it to cancel routing.
     */
    override fun routeBatch(
        activity: ComponentActivity,
        dialogManager: ISDialogManager?,
        batchId: Long,
        onFinish: (() -> Unit)?
    ): Disposable {
        // subscribeOn(io) puts the repository reads on the io scheduler. The UI work further down
        // switches back to the main thread explicitly.
        return batchRepo.leanBatchOnce(batchId)
            .flatMap { batchOnce(batchId, it) }
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { batchOptional ->
                TimberLogger.tag("FUL-101933")
                    .d("routeBatch batch ${batchOptional.value?.id}, is thin ${batchOptional.value?.isThin}")

                // A present, non-thin batch already holds what routing needs, so no network fetch
                // is made. An empty or thin result falls through to the fetch branch below.
                if (batchOptional.isPresent() && !batchOptional.value().isThin) {
                    startBatchStateActivity(
                        batchOptional.value(),
                        activity
                    ).subscribeOn(AndroidSchedulers.mainThread()).doOnComplete {
                        analyticsApi.track(
                            routeEvent(
                                batchOptional.value(),
                                activity,
                                false
                            )
                        )
                    }
                } else {
                    // fetch full batch if not provided by lean batch view model from cache
                    batchRepo.leanBatchOnce(batchId)
                        .flatMap { batchOnce(batchId, it) }
                        .flatMap { checkSuccess ->
                            // boolean to diff cases where we went from lean --> full batch to get machine ID
                            val didNuke = checkSuccess.value?.isThin ?: true
                            // didNuke is true when the re-read batch is empty or still thin. For
                            // example, a thin cached batch gives isThin = true, so the event
                            // reports "nuke" unless an app_launch extra is present. Tracking
                            // happens only when the fetch returns data.
                            batchRepo.sendFetchBatchAndOrderItemsRequest(batchId)
                                .doOnSuccess { result ->
                                    val fetchedBatch = result.data ?: return@doOnSuccess
                                    analyticsApi.track(
                                        routeEvent(
                                            fetchedBatch,
                                            activity,
                                            didNuke
                                        )
                                    )
                                }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMapCompletable { result ->
                            Completable.defer {
                                val fetchedBatch = result.data
                                // Routing needs both a successful result and non-null data. Any
                                // other result shows the result's throwable and completes
                                // normally. The surrounding observeOn(mainThread) makes that
                                // dialog call run on the main thread.
                                if (result.isSuccessful && fetchedBatch != null) {
                                    startBatchStateActivity(fetchedBatch, activity)
                                } else {
                                    Completable.fromSupplier {
                                        activity.showIDSError(result.throwable)
                                    }
                                }
                            }
                        }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { dialogManager?.showProgressDialog() }
            .doFinally { dialogManager?.hideProgressDialog(); onFinish?.invoke() }
            .subscribeBy(onError = { activity.showIDSError(it) })
    }

    /**
     * An empty optional or a work_unit_tracked batch is passed through unchanged. Any other batch
     * is replaced by batchRepo.batchOnce(batchId, true), and the lean value is discarded.
     */
    private fun batchOnce(
        batchId: Long,
        batchOptional: ISOptional<ISBatch>
    ) = if (batchOptional.isEmpty() || batchOptional.value().batchType == ISBatchType.work_unit_tracked) {
        // this saves us the extra network request for work_unit_tracked batches
        Single.just(batchOptional)
    } else {
        batchRepo.batchOnce(batchId, true)
    }

    /**
     * Starts the activity for the current workflow state of the provided ISBatch.
     * @param batch The [ISBatch] whose state decides which activity to start.
     * @param activity [Activity] the current activity that starts the new one.
     */
    private fun startBatchStateActivity(batch: ISBatch, activity: ComponentActivity): Completable {
        // defer runs the checks, logging and dialogs at subscription time on the subscribing
        // thread, not when the Completable is built. This keeps them in order with the scheduler
        // switches in routeBatch.
        return Completable.defer {
            TimberLogger.tag("FUL-101933").d("startBatchStateActivity for batch ${batch.id}")
            val machineId = batch.machineId

            // A missing or empty machineId means omegaTransition has nothing to query. The user
            // sees a dialog here, and the error still reaches routeBatch's subscriber.
            if (machineId.isNullOrEmpty()) {
                TimberLogger.tag(":Omega:")
                    .e("BatchType [${batch.batchType.analyticsName}], with ID[${batch.id}] has no machineId")

                activity.showIDSError(
                    "Unsupported Batch",
                    "${batch.batchType.analyticsName} is not enabled correctly, this error has been reported."
                )

                Completable.error(OmegaEngineException("Missing machineId on batch ${batch.id}, ${batch.batchType}"))
            } else if (batch.orderDeliveries.isEmpty() && batch.batchType != ISBatchType.work_unit_tracked) {
                activity.showIDSError("", activity.getString(R.string.is_batch_inactive))
                TimberLogger.a("Batch $batch with no deliveries!")
                Completable.complete()
            } else if (batch.batchType in arrayOf(ISBatchType.picking_only, ISBatchType.pickup)) {
                hasPartnerPickSignIn(batch, partnerPickRoulette, rouletteApi).flatMapCompletable {
                    // Sign-in is shown only when hasPartnerPickSignIn emits true and the batch is
                    // at the workflow state of the second entry in its type's flow. That index
                    // assumes the flow has at least two entries. Otherwise routing continues
                    // through Omega as usual.
                    if (it && batch.batchType.flow[1].workflowState == batch.workflow.state) {
                        val intent = intentProvider.intentFor(
                            Route.PartnerPick.SignIn(
                                screenContext = "batch_acknowledge",
                                batchId = batch.id
                            )
                        )
                        // The intent is built eagerly, but startActivity runs inside fromSupplier,
                        // which subscribeOn moves onto the main thread.
                        Completable.fromSupplier {
                            activity.startActivity(intent)
                        }.subscribeOn(AndroidSchedulers.mainThread())
                    } else {
                        omegaTransition(
                            machineId = machineId,
                            batchId = batch.id,
                            activity = activity
                        )
                    }
                }
            } else {
                omegaTransition(
                    machineId = machineId,
                    batchId = batch.id,
                    activity = activity
                )
            }
        }
    }
}
