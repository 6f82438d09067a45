/*
 * Turns Load events into past-shift rows for display. Each Load reads the current time from
 * ISTrueTime, asks ShiftRepo for past shifts and formats every returned shift's date, time range
 * and warehouse address with the event's locale and time pattern. Each request emits a Loading
 * result first, then a Load result holding the rows. updateStateWithResult folds these results
 * into PastShiftsState, while EffectResult values pass through resultsToEffects as one-off
 * effects.
 */
package com.instacart.shopper.schedule.pastshifts

import com.instacart.shopper.api.util.ISTrueTime
import com.instacart.shopper.ext.toStringFormat
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.schedule.models.pastshifts.PastShiftsParameters
import com.instacart.shopper.schedule.shift.ShiftRepo
import io.reactivex.rxjava3.core.Observable
import java.text.SimpleDateFormat

class PastShiftsVM(
    private val shiftRepo: ShiftRepo,
    private val iSTrueTime: ISTrueTime,
) : MviVM<PastShiftsEvent, PastShiftsResult, PastShiftsState, PastShiftsEffect>(PastShiftsState()) {

    override fun errorResult(throwable: Throwable): PastShiftsResult =
        PastShiftsResult.EffectResult(PastShiftsEffect.Error(throwable))

    override fun eventToResults(event: Observable<PastShiftsEvent>): Observable<PastShiftsResult> {
        // switchMap drops the pending request when a new Load arrives, so only the newest
        // request's rows reach the state.
        val load = event.ofType(PastShiftsEvent.Load::class.java)
            .switchMap {
                val now = iSTrueTime.now()
                val parameters = PastShiftsParameters(now)
                // The formatters are built inside each event, so each SimpleDateFormat, which is
                // not thread-safe, stays confined to one request.
                val localizedDF = { pattern: String ->
                    SimpleDateFormat(pattern, it.locale)
                }

                val dateFormat = localizedDF("yyyy-MM-dd")
                // The pattern has no zone field, so startsAt and endsAt are read in the JVM's
                // default time zone.
                val timeFormat = localizedDF("yyyy-MM-dd'T'HH:mm:ss.SSS")
                val timePattern = it.timePattern

                shiftRepo.getPastShifts(parameters)
                    .map<PastShiftsResult> { responseList ->
                        PastShiftsResult.Load(
                            responseList.flatMap { pastShiftsResponse ->
                                val date = dateFormat.parse(pastShiftsResponse.date)
                                    ?.toStringFormat("MMMM d, yyyy", locale = it.locale) ?: ""
                                // Each day's shifts become rows that all repeat that day's date,
                                // shown as month name, day and year. flatMap joins every day's
                                // rows into one list.
                                return@flatMap pastShiftsResponse.shifts.map { shift ->
                                    val shiftStartTime = timeFormat.parse(shift.startsAt)
                                    // A value that does not match the pattern makes parse throw
                                    // ParseException, which fails this request's stream.
                                    val shiftEndTime = timeFormat.parse(shift.endsAt)
                                    // Start and end are joined by a hyphen. For example, with
                                    // timePattern HH:mm, a start ending T09:00:00.000 and an end
                                    // ending T13:00:00.000 give 09:00-13:00.
                                    val shiftTime =
                                        "${shiftStartTime?.toStringFormat(timePattern, locale = it.locale) ?: ""}-${shiftEndTime?.toStringFormat(timePattern, locale = it.locale) ?: ""}"

                                    // Reads as street, a comma, then city, state and zip code
                                    // separated by spaces.
                                    val location =
                                        "${shift.warehouseLocation.street}, ${shift.warehouseLocation.city} " +
                                            "${shift.warehouseLocation.state} ${shift.warehouseLocation.zipCode}"

                                    PastShift(date, shiftTime, location)
                                }
                            }
                        )
                    }
                    .toObservable()
                    .startWith(Observable.just(PastShiftsResult.Loading()))
            }

        // With a single stream, mergeArray just forwards the load results.
        return Observable.mergeArray(load)
    }

    override fun resultsToEffects(results: Observable<PastShiftsResult>): Observable<PastShiftsEffect> {
        // Each EffectResult emits its wrapped effect, so errors reach the screen.
        return results.ofType(PastShiftsResult.EffectResult::class.java)
            .map<PastShiftsEffect> { it.effect }
    }

    /**
     * Loading keeps the previous rows visible while a refresh runs. Load replaces both fields.
     * EffectResult only clears the loading flag, so an error leaves the old rows in place.
     */
    override fun updateStateWithResult(state: PastShiftsState, result: PastShiftsResult): PastShiftsState =
        when (result) {
            is PastShiftsResult.Loading -> state.copy(isLoading = true, pastShifts = state.pastShifts)
            is PastShiftsResult.Load -> PastShiftsState(isLoading = false, pastShifts = result.pastShifts)
            is PastShiftsResult.EffectResult -> state.copy(isLoading = false, pastShifts = state.pastShifts)
        }
}
