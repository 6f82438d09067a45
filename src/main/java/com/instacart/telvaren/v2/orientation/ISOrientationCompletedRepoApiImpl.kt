/*
 * Keeps a local record of which orientations the shopper has completed, built from a remote list
 * plus local rows whose completion job is still queued. A refresh fetches the list from the proto
 * service or the older endpoint, chosen by a feature toggle, and stores the eligibility flag in a
 * relay. It then prunes and rewrites the local table. Completion checks read that flag first and
 * treat every orientation as complete when the shopper is not eligible.
 */
package com.instacart.telvaren.v2.orientation

import com.instacart.telvaren.v2.orientation.worker.ISOrientationWorkerApiImpl
import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.dao.orientations.OrientationDaoImpl
import com.instacart.shopper.data.orientation.Orientation
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.orientation.OrientationIdentifier
import com.jakewharton.rxrelay3.BehaviorRelay
import instacart.fulfillment.public_apis.orientations.v1.GetCompletedOrientationsRequest
import instacart.fulfillment.public_apis.orientations.v1.OrientationsServiceApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.toObservable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

internal class ISOrientationCompletedRepoApiImpl(
    private val orientationWorkerApi: ISOrientationWorkerApiImpl,
    private val orientationEndpoint: ISOrientationEndpoint,
    private val orientationDao: OrientationDaoImpl,
    private val orientationsServiceApi: OrientationsServiceApi,
    private val rouletteApi: RouletteClient,
    private val ioCoroutineDispatcher: CoroutineDispatcher,
) : ISOrientationCompletedRepoApi {

    private val isOrientationInProgress: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * Starts as false, so until a refresh has emitted, every completion check answers true; only
     * the two branches of getCompletedOrientationsSavingLocally update it.
     */
    private val eligibleForInAppOrientations: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    override fun streamCompletedOrientation(identifier: String): Observable<Boolean> {
        // firstOrError reads the flag once at subscription, so a later eligibility change does not
        // move an already-subscribed stream between the DAO and the constant true.
        return eligibleForInAppOrientations.firstOrError().flatMapObservable { eligibleForOrientations ->
            if (eligibleForOrientations) {
                orientationDao.streamOrientationIsComplete(identifier)
            } else {
                Observable.just(true)
            }
        }
    }

    override fun getCompletedOrientation(identifier: String): Single<Boolean> {
        return eligibleForInAppOrientations.firstOrError().flatMap { eligibleForOrientations ->
            if (eligibleForOrientations) {
                orientationDao.orientationIsComplete(identifier)
            } else {
                Single.just(true)
            }
        }
    }

    override fun markOrientationCompleted(identifier: OrientationIdentifier, date: Date): Completable {
        return markOrientationCompleted(identifier.identifier, date)
    }

    override fun markOrientationCompleted(identifier: String, date: Date): Completable {
        return orientationWorkerApi.executeOrientationCompletedWorker(
            identifier,
            date,
        )
    }

    /**
     * Calls function at most once, on the main thread, and only when the check yields false. An
     * error is logged and function is skipped. Disposing the caller's CompositeDisposable cancels
     * a pending check.
     */
    override fun ifOrientationNotComplete(
        identifier: OrientationIdentifier,
        disposable: CompositeDisposable,
        function: () -> Unit
    ) {
        getCompletedOrientation(identifier.identifier)
            .toObservable()
            .filter { !it }
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { function() },
                {
                    TimberLogger.w(it, "Error checking orientation state [$identifier]")
                })
            .addTo(disposable)
    }

    override fun getCompletedOrientations(): Completable {
        return orientationWorkerApi.startOrientationCompletedWorker()
    }

    override fun setIsOrientationInProgress(isInProgress: Boolean) {
        isOrientationInProgress.accept(isInProgress)
    }

    /**
     * The insert Completable is turned into a Single that emits the same Orientation instance that
     * was saved.
     */
    override fun saveCompletedOrientationToDb(orientationId: String, date: Date): Single<Orientation> {
        val orientationToSave = Orientation(orientationId, date)
        return orientationDao
            .insertOrReplace(orientationToSave)
            .toSingleDefault(orientationToSave)
    }

    /**
     * Nothing is fetched until the returned Completable is subscribed; the toggle, however, is
     * evaluated when this method is called.
     */
    override fun getCompletedOrientationsSavingLocally(): Completable {
        val completedOrientations =
            if (rouletteApi.evaluate(FeatureToggle("hydra_proto_orientations_completed"))) {
                rxSingle(ioCoroutineDispatcher) {
                    // A completed_at of null becomes a null completedAt rather than being dropped.
                    val response = orientationsServiceApi.GetCompletedOrientations(GetCompletedOrientationsRequest())

                    eligibleForInAppOrientations.accept(response.eligible_for_orientations)

                    val orientationsCompleted = response.orientations.map { orientation ->
                        Orientation(
                            identifier = orientation.orientation_id,
                            completedAt = orientation.completed_at?.toEpochMilli()?.let { Date(it) }
                        )
                    }

                    orientationsCompleted
                }
            } else {
                // If payload.data is null, the map throws before the flag is updated, so the
                // Completable errors and the database is left untouched.
                orientationEndpoint.driverOrientationsCompleted()
                    .subscribeOn(Schedulers.io())
                    .map { payload ->
                        val completedOrientationsWrapper = payload.data!!

                        eligibleForInAppOrientations.accept(completedOrientationsWrapper.eligibleForInAppOrientations)

                        completedOrientationsWrapper.orientationsCompleted
                    }
            }

        // For example, remote ids are [A, B] and the database holds A, C and D, with only D still
        // having a queued completion job. Then every row except A, B and D is deleted, removing C,
        // and afterwards A and B are inserted or replaced. D survives until its job posts.
        return completedOrientations.flatMapCompletable { orientations ->
            val orientationsIds = orientations.map { it.identifier }

            // Local orientations still queued to be posted are kept alongside the remote ones
            orientationDao.observeCompleteOrientations()
                .take(1)
                .flatMapIterable { list -> list }
                .flatMap { dbItem ->
                    orientationWorkerApi.hasOrientationCompleteQueuedJob(dbItem.identifier)
                        .toObservable()
                        .filter { it }
                        .map { dbItem }
                }
                .toList()
                .flatMapCompletable { dbItems ->
                    val mergeItems = orientationsIds + dbItems.map { it.identifier }
                    // The delete runs only after toList collects every queued-job check, and
                    // andThen holds the inserts until it completes, so the inserted remote rows
                    // cannot be removed by this pruning.
                    orientationDao.deleteOrientationsExcept(*mergeItems.toTypedArray())
                }.andThen(orientations
                    .toObservable()
                    .map {
                        // Each item is rebuilt with only identifier and completedAt before being
                        // written.
                        Orientation(
                            identifier = it.identifier,
                            completedAt = it.completedAt
                        )
                    }.flatMapCompletable { orientationDao.insertOrReplace(it) }
                )
        }
    }
}
