/*
 * Opens the non-blocking location screen when an activity resumes while location is needed, active
 * batches exist and location dependencies are unmet. onResume builds one subscription, stored in
 * disposable, that combines the three conditions on the io scheduler and starts the route on the
 * main thread. onPause disposes that subscription. The repository's check flag gates the whole
 * step, and activities marked ShouldNotShowPreventLocationOffFst are skipped.
 */
package com.instacart.shopper.prevent.location.off.lifecycle.observers

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.location.LocationApiInterface
import com.instacart.shopper.location.LocationDependencyManager
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

class PreventLocationOffLifecycleObserver(

    private val locationDependencyManager: LocationDependencyManager,
    private val locationApiInterface: LocationApiInterface,
    private val intentProvider: DefaultIntentProvider,
    private val preventLocationOffRepository: PreventLocationOffRepository,
    private val batchRepoApi: ISBatchRepoApi,
    private val ioScheduler: Scheduler,
    private val mainThreadScheduler: Scheduler,
) : DefaultLifecycleObserver {

    /**
     * Holds the subscription from the latest onResume and is null while paused.
     */
    private var disposable: Disposable? = null

    override fun onPause(owner: LifecycleOwner) {
        disposable?.dispose()
        disposable = null
    }

    override fun onResume(owner: LifecycleOwner) {
        val activity = owner as? Activity

        // Owners that are not activities, opted-out activities and a false check flag all skip the
        // check.
        if (activity == null || activity is ShouldNotShowPreventLocationOffFst || !preventLocationOffRepository.getShouldCheckForLocation()) return

        // Replaces disposable without disposing the old value, so it relies on onPause having run
        // first. combineLatest emits nothing until every source has emitted once, and the demand
        // source emits only after needsLocation turns true.
        disposable = Observable.combineLatest(
            locationDependencyManager.observeAreDependenciesSatisfied(),
            locationApiInterface.needsLocation.filter { it }.take(1),
            batchRepoApi.currentActiveBatches().map {
                it.isNotEmpty()
            }.toObservable(),
            { dependenciesSatisfied, needsLocations, hasActiveBatches ->
                !dependenciesSatisfied && needsLocations && hasActiveBatches
            })
            .filter { it }
            .subscribeOn(ioScheduler)
            .observeOn(mainThreadScheduler)
            .subscribeBy(onError = {
                Timber.e(it, "Location Setting Disabled FST: Error checking for location permissions")
            }, onNext = {
                val intent = intentProvider.intentFor(
                    Route.App.PreventLocationOffRoute(
                        presentingFrom = activity::class.java.simpleName,
                        presentationReason = locationDependencyManager.reasonForNoLocationOff(),
                        isBlocking = false
                    )
                ).apply {
                    // REORDER_TO_FRONT brings an existing instance of the screen forward instead
                    // of stacking a second one.
                    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                }
                activity.startActivity(intent)
            })
    }
}
