/*
 * When invoked, and only while the batch is in its initial state, computes the time left to accept
 * once, logs the presented and sound-alert events, adds a runner analytics event for
 * BatchAcceptRunnerVM view models, then plays the timer sound. Loud mode selects both the loud
 * sound resource and the loud volume level. The Disposable argument is not used.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.batch_accept_iss.runner.BatchAcceptRunnerVM
import com.instacart.shopper.data.R
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.assignment.TimedBatch
import com.instacart.shopper.data.util.SoundData
import com.instacart.shopper.data.isInitialState
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * While the batch is still offered, tracks the presented timer and plays the countdown sound
 * for the time left to accept it.
 */
class BatchAcceptISSVMExpirationTimer1<T : BatchAcceptISSState>(
    private val vm: BatchAcceptISSVM<T>,
    private val expirationBatch: ISBatch,
) : Consumer<Disposable> {

    override fun accept(param: Disposable) {
        with(expirationBatch) {
            if (isInitialState()) {
                // Computed once from vm.trueTime, so the tracked remaining time and the value
                // passed to SoundData come from the same instant.
                val millisLeftToAcceptBatch = TimedBatch(this).millisLeftToAcceptBatch(vm.trueTime)
                vm.track(
                    "epi.batch_accept_timer",
                    "presented",
                    mapOf(
                        "remaining_acceptance_time_millis" to millisLeftToAcceptBatch.toString(),
                    ),
                )

                val soundData = SoundData(
                    if (isLoudMode) R.raw.sfx_timer_loud else R.raw.sfx_timer,
                    millisLeftToAcceptBatch,
                    if (isLoudMode) SoundData.VolumeLevel.LOUD else SoundData.VolumeLevel.NORMAL,
                )

                vm.track(
                    "epi.sound_alert",
                    "triggered",
                    mapOf(
                        "loud_mode" to isLoudMode.toString(),
                    ),
                )

                // Only runner view models send this extra event. The check also smart-casts vm for
                // the analyticsApi call.
                if (vm is BatchAcceptRunnerVM) {
                    vm.analyticsApi.track(
                        AnalyticsEvent(
                            event = "runner.acceptance.sound_alerted",
                            properties = mapOf(
                                "batch_id" to vm.batchId,
                                "is_loud" to isLoudMode,
                            ),
                        ),
                    )
                }
                // Playback starts only after every tracking call has run.
                vm.mediaPlayerApi.playSound(soundData)
            }
        }
    }
}
