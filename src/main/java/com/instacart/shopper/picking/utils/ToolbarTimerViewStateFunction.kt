/*
 * Turns an optional fulfillment timer into toolbar timer states. An absent timer yields a single
 * blank state and completes. A present timer yields a blank state, then one state per second on
 * the computation scheduler. Each state measures true time against the timer's start and grades
 * the gap by the timer's own warning and critical thresholds.
 */
package com.instacart.shopper.picking.utils

import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.ext.DateExt

import instacart.fulfillment.public_apis.shared.timer.v1.Timer

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Emits an empty state, then the elapsed time of the given timer every second.
 */
class ToolbarTimerViewStateFunction(
    private val trueTime: ISTrueTimeImpl
) : Function<ISOptional<Timer>, Observable<ToolbarTimerViewState>> {
    override fun apply(timerOptional: ISOptional<Timer>): Observable<ToolbarTimerViewState> {
        // No interval is created for an absent timer, so this stream completes right after its one
        // blank state.
        if (timerOptional.isEmpty) {
            return Observable.just(ToolbarTimerViewState(null, null))
        }

        val timer = timerOptional.value()

        val viewStateUpdates = Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation()).map {
            val now = trueTime.safeNow()
            // The start Instant is converted on every tick. Everything here is recomputed from the
            // immutable timer, so each tick is independent of the previous one.
            val startTimeMillis = Date.from(timer.start_time).time
            val tickElapsed = now.time - startTimeMillis
            val tickString = DateExt.millisToMinutesSeconds(tickElapsed)
            val criticalTime = TimeUnit.SECONDS.toMillis(timer.critical_threshold_seconds.toLong())
            val warningTime = TimeUnit.SECONDS.toMillis(timer.warning_threshold_seconds.toLong())
            // Warning is checked before critical, so the thresholds are assumed to rise in that
            // order. For example, with warning 120 s and critical 300 s, an elapsed 150000 ms
            // gives BECOMING_LATE and 300000 ms gives LATE.
            val timerState = if (tickElapsed < warningTime) {
                TopNavigationLayout.TimerState.ON_TIME
            } else if (tickElapsed < criticalTime) {
                TopNavigationLayout.TimerState.BECOMING_LATE
            } else {
                TopNavigationLayout.TimerState.LATE
            }
            ToolbarTimerViewState(tickString, timerState)
        }

        // concatArray subscribes to the interval only after the blank state is emitted, so the
        // blank state always comes before tick 0.
        return Observable.concatArray(Observable.just(ToolbarTimerViewState(null, null)), viewStateUpdates)
    }
}
