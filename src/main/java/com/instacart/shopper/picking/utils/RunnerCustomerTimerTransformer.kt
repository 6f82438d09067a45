/*
 * Builds the runner toolbar stream from a stream of batches. Batches pass only on three runner
 * screens, and each batch is reduced to its first delivery. Each delivery restarts a sequence of
 * title-only states followed by a customer wait timer that ticks every second. Because both stages
 * use switchMap, a newer batch or delivery cancels the previous timer. The title text depends only
 * on whether the screen is FindDriverCurbside.
 */
package com.instacart.shopper.picking.utils

import android.content.res.Resources

import androidx.annotation.StringRes

import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.api.util.ISTrueTime
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_utilspublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.OmegaState

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Function which returns [RunnerToolbarViewState] for runner screens. The timer part is generated based on the
 * first delivery's properties' customerArrivedAt. If the customer arrive time is unavailable, it
 * will show an empty timer state. Once any time is available, it will generate and vend
 * elapsed time for that from now upwards every second.
 */
fun Observable<ISBatch>.toRunnerToolbarViewState(
    resources: Resources,
    trueTime: ISTrueTime,
    screen: OmegaState.Screen?
): Observable<RunnerToolbarViewState> {
    // screen is fixed for the whole stream, so either every batch passes or none does. The elvis
    // operator binds tighter than ||, so a null screen falls through to the two equality checks,
    // which are also false.
    return this.filter {
        screen?.isScanBagsForRunning() ?: false || screen == OmegaState.Screen.FindCustomerCurbside ||
            screen == OmegaState.Screen.FindDriverCurbside
    }.switchMap { ob ->
        val delivery = ob.orderDeliveries.firstOrNull() ?: run {
            val team: Team? = Codeowner_sharedshopper_picking_utilspublic.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w("Expected at least one delivery for runner batch (${ob.id})")
            // A batch with no deliveries emits nothing downstream. The second switchMap therefore
            // keeps its current inner stream, and the timer for the previous delivery keeps
            // ticking.
            return@switchMap Observable.empty<ISOrderDelivery>()
        }
        return@switchMap Observable.just(delivery)

    }.switchMap { ob: ISOrderDelivery ->
        val timerViewStates = Observable.just(ISOptional(ob.properties?.customerArrivedAt))
            .filter { it.isPresent }
            .map { it.value() }
            .switchMap { startTime ->
                Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                    .map(CustomerTimerElapsedFunction(trueTime, startTime))
            }
            .map { elapsedTime ->
                val currentTimerState: TopNavigationLayout.TimerState? = when {
                    // Thresholds are in milliseconds: under 180000 is ON_TIME, 180000 to 299999 is
                    // BECOMING_LATE, and 300000 or more is LATE. For example, 200000 ms (3:20)
                    // gives BECOMING_LATE. A negative value, where the arrival time is after now,
                    // falls into ON_TIME.
                    elapsedTime < TimeUnit.SECONDS.toMillis(180L) -> {
                        TopNavigationLayout.TimerState.ON_TIME
                    }

                    elapsedTime < TimeUnit.SECONDS.toMillis(300L) -> {
                        TopNavigationLayout.TimerState.BECOMING_LATE
                    }

                    else -> {
                        TopNavigationLayout.TimerState.LATE
                    }
                }
                // When customerArrivedAt is null, the presence filter drops it and this map never
                // runs, so only the hidden-timer state below is emitted and the title stays
                // visible.
                RunnerCustomerTimerViewState(
                    isVisible = true,
                    text = DateExt.millisToMinutesSeconds(elapsedTime),
                    timerState = currentTimerState
                )
            }

        // The first element has a hidden timer, so its state shows the title. Every tick after it
        // has isVisible true, so the title is hidden once the first tick arrives, which happens at
        // once because the interval's initial delay is 0.
        val toolbarViewStates = Observable.concatArray(
            Observable.just(RunnerCustomerTimerViewState(false, null, null)),
            timerViewStates
        ).map { timerViewState ->
            // The title is shown only while the timer is hidden
            val showTitle = !timerViewState.isVisible
            @StringRes val titleRes = if (screen == OmegaState.Screen.FindDriverCurbside) {
                R.string.runner_driver_is_approaching
            } else {
                R.string.runner_bag_pick_up
            }
            val titleText = resources.getString(titleRes)
            RunnerToolbarViewState(showTitle, titleText, timerViewState)
        }

        @StringRes val initialTitleRes = if (screen == OmegaState.Screen.FindDriverCurbside) {
            R.string.runner_driver_is_approaching
        } else {
            R.string.runner_bag_pick_up
        }
        // This prepended state equals the first element of toolbarViewStates, so subscribers
        // receive two identical title-showing states before the first timer tick.
        Observable.concatArray(
            Observable.just(
                RunnerToolbarViewState(
                    true,
                    resources.getString(initialTitleRes),
                    RunnerCustomerTimerViewState(false, null, null)
                )
            ),
            toolbarViewStates
        )
    }
}
