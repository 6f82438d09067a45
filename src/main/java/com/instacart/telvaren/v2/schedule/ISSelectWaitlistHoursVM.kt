package com.instacart.telvaren.v2.schedule

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import java.util.Date

class ISSelectWaitlistHoursVM(
    app: Application,
    val pickupHoursApi: PickupHoursApiImpl,
    val warehouseLocationId: Long,
    val zoneId: Long,
    val roleKey: String,
    val day: Date
) : AndroidViewModel(app) {

    /**
     * Starts in loading with no title, subtitle, items or error; the last flag stays false until a
     * save result arrives.
     */
    var state: ISWaitlistHoursViewState = ISWaitlistHoursViewState(true, null, null, null, null, false)

    /**
     * The screen's load, toggle, save and error-acknowledged events as results (the events shared
     * by the four branches, so one click source serves them all).
     */
    @Suppress("UNCHECKED_CAST")
    fun toResults(events: Observable<out Any>): Observable<ISLce<ISSelectWaitlistHoursResult>> =
        (events as Observable<Any>).publish(ResultsTransform(this)) as Observable<ISLce<ISSelectWaitlistHoursResult>>

    /**
     * Each result reduced onto the current state; every new state is kept in [state].
     */
    fun render(results: Observable<ISLce<ISSelectWaitlistHoursResult>>): Observable<ISWaitlistHoursViewState> =
        results.scan(state, RenderStateReducer(this)).doOnNext(RenderStateConsumer(this))
}
