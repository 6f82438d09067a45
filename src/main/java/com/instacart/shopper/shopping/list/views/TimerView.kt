/*
 * Implements the batch timer as a classic LinearLayout. setupTimer stores the state and shows the
 * view only for a started timer with a positive goal. While the view is attached, a one-second
 * interval delivers ticks on the main thread to CreateTimerTickHandler and errors to
 * CreateTimerErrorHandler. Detaching clears that subscription.
 */
package com.instacart.shopper.shopping.list.views

import android.widget.LinearLayout

import com.instacart.shopper.api.util.ISTrueTime

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.Date
import java.util.concurrent.TimeUnit

class TimerView protected constructor() : LinearLayout(null) {
    internal lateinit var trueTime: ISTrueTime

    var viewState: TimerViewState? = null

    private val disposables = CompositeDisposable()

    fun setupTimer(viewState: TimerViewState?) {
        this.viewState = viewState
        // Only a started timer with a goal is shown
        visibility = if (viewState?.timerStartedAt != null && viewState.goalTime > 0) VISIBLE else GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val createTimerTickHandler = CreateTimerTickHandler(this)
        val createTimerErrorHandler = CreateTimerErrorHandler
        // Observable.interval emits on RxJava's computation scheduler by default, so observeOn
        // hands each tick to the main thread before the handler touches the view.
        val createTimer = Observable.interval(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createTimerTickHandler::invoke, createTimerErrorHandler::invoke)
        disposables.add(createTimer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear disposes the interval but keeps the container usable, so a later reattach
        // subscribes again.
        disposables.clear()
    }

    data class TimerViewState(
        val timerStartedAt: Date? = null,
        val goalTime: Int = 0,
    )
}
