/*
 * Keeps the attendance points list state alive while its owner is: a load runs on first
 * subscription and again on each input.
 */
package com.instacart.shopper.schedule.shift

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvaren.mvi.ISLce
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

class AttendancePointsStatusViewModel(
    resources: Resources,
    endpoint: ShiftEndpoint
) : ViewModel() {

    val disposables = CompositeDisposable()
    val input = PublishRelay.create<Unit>()

    /**
     * replay() keeps every state for later subscribers such as a rebound presenter; autoConnect(1)
     * starts on the first subscriber, and only onCleared disposes the connection.
     */
    val viewState: Observable<ISLce<List<PointsStatusRow>>> = input.startWithItem(Unit)
        .toPointsStatusViewState(resources, endpoint)
        .replay()
        .autoConnect(1) { disposables.add(it) }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    class Factory(
        val res: Resources,
        val endpoint: ShiftEndpoint
    ): ViewModelProvider.Factory {
        /**
         * modelClass is ignored and the cast is unchecked, so only request this view model class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            AttendancePointsStatusViewModel(res, endpoint) as T
    }
}
