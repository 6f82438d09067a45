/*
 * Checks, when an activity starts, whether to launch the fullscreen takeover screen. onStart zips
 * the active-batch list with the takeover request, which is cut off after 5 seconds, takes the
 * first pair and handles it on the main scheduler. The takeover is launched only when there are no
 * active batches, the response is required and its contents pass isNotNullAndComplete. Otherwise,
 * or on any error, the listener's setFullscreenTakeoverPresenting is called. The shared
 * eligibility flag is cleared right after subscribing, so later starts skip the check while it
 * stays false, and onDestroy cancels any pending check.
 */
package com.instacart.shopper.fullscreen_takeover

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.log.Codeowner_sharedshopper_fullscreen_takeoverimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.concurrent.TimeUnit

class FullscreenTakeoverObserver constructor(
    val fullscreenMessageRepoApi: FullscreenMessageRepoApiImpl,
    val batchRepo: ISBatchRepoApi,
    val fullscreenTakeoverEligibility: FullscreenTakeoverEligibility,
    val intentProvider: DefaultIntentProvider,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler,
): DefaultLifecycleObserver {

    /**
     * Holds pending check subscriptions so onDestroy can cancel them.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy(owner: LifecycleOwner) {
        // clear disposes pending checks so their callbacks do not run after destroy, and unlike
        // dispose it still accepts later subscriptions.
        disposables.clear()
    }

    override fun onStart(owner: LifecycleOwner) {
        // Owners that do not implement FullscreenTakeoverListener are ignored, and the eligibility
        // flag is left unchanged for them.
        val activity = owner as? FullscreenTakeoverListener ?: return

        if (fullscreenTakeoverEligibility.isEligibleForFullscreenTakeover) {
            // zip pairs the first value of each source. If either source completes without a
            // value, firstOrError sends NoSuchElementException to onError, and a slow takeover
            // request gets a TimeoutException on ioScheduler.
            Observable.zip(
                batchRepo.currentActiveBatches().toObservable().map { it.isEmpty() },
                fullscreenMessageRepoApi.checkFullscreenTakeover()
                    .toObservable()
                    .timeout(5, TimeUnit.SECONDS, ioScheduler),
                BiFunction<Boolean, FullscreenTakeoverResponse, Pair<Boolean, FullscreenTakeoverResponse>> { t1, t2 ->
                    Pair(t1, t2)
                }
            )
                .firstOrError()
                .observeOn(mainScheduler)
                .subscribeBy(
                    onError = {
                        val team: Team? = Codeowner_sharedshopper_fullscreen_takeoverimpl.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.i("Error when fetching for fullscreen takeover content $it")
                        activity.setFullscreenTakeoverPresenting()
                    },
                    onSuccess = { result ->
                        val hasNoActiveBatch = result.first
                        val fullscreenTakeoverResponse = result.second
                        val takeoverContents = fullscreenTakeoverResponse.takeoverContents

                        if (hasNoActiveBatch
                            && fullscreenTakeoverResponse.required
                            && takeoverContents != null
                            && takeoverContents.isNotNullAndComplete()) {
                            // Example: no active batches, required = true and complete contents
                            // start the route intent with request code 310, and
                            // setFullscreenTakeoverPresenting is not called.
                            val team: Team? = Codeowner_sharedshopper_fullscreen_takeoverimpl.CODEOWNER
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            logger.d("Launching full screen takeover")
                            (owner as AppCompatActivity).startActivityForResult(
                                intentProvider.intentFor(FullScreenTakeoverRoute(takeoverContents)),
                                // request code of the full screen takeover screen
                                310,
                                null
                            )
                        } else {
                            // Reached when any condition fails, for example one active batch,
                            // required = false or null contents.
                            val team: Team? = Codeowner_sharedshopper_fullscreen_takeoverimpl.CODEOWNER
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            logger.d("Full screen takeover is not required or Sh is on an active batch")
                            activity.setFullscreenTakeoverPresenting()
                        }
                    }
                ).addTo(disposables)

            // Cleared synchronously, before the result arrives, so another onStart during the
            // request does not start a second check.
            fullscreenTakeoverEligibility.isEligibleForFullscreenTakeover = false
        }
    }
}
