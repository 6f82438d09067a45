/*
 * Turns Load events into the tab list for the schedule overview screen. A Load event fetches the
 * driver and maps its scheduleTabs into ScheduleOverviewTab values. A Load result then clears the
 * loading flag and replaces the tabs. Errors become EffectResult values, which resultsToEffects
 * passes on as Error effects and which leave the state as it was.
 */
package com.instacart.shopper.schedule.overview

import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.data.driver.ScheduleTab
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable

class ScheduleOverviewVM(
    val driverRepo: DriverProvider
) : MviVM<ScheduleOverviewEvent, ScheduleOverviewResult, ScheduleOverviewState, ScheduleOverviewEffect>(
    ScheduleOverviewState()
) {

    override fun eventToResults(events: Observable<ScheduleOverviewEvent>): Observable<ScheduleOverviewResult> {
        return Observable.mergeArray<ScheduleOverviewResult>(
            events.ofType(ScheduleOverviewEvent.Load::class.java)
                .switchMap {
                    // switchMap drops the output of an earlier fetch once a newer Load arrives.
                    driverRepo.singleDriver().map {
                        // Keeps the driver's order and any duplicates: [AVAILABILITY, SHIFTS]
                        // becomes [Availability, Schedule].
                        ScheduleOverviewResult.Load(it.scheduleTabs.map {
                            when (it) {
                                ScheduleTab.SHIFTS -> ScheduleOverviewTab.Schedule
                                ScheduleTab.AVAILABILITY -> ScheduleOverviewTab.Availability
                                ScheduleTab.TIME_OFF -> ScheduleOverviewTab.TimeOff
                                ScheduleTab.ATTENDANCE -> ScheduleOverviewTab.Attendance
                            }
                        })
                    }.toObservable()
                }
        )
    }

    override fun resultsToEffects(results: Observable<ScheduleOverviewResult>): Observable<ScheduleOverviewEffect> {
        // concatMap keeps effects in result order; results other than EffectResult emit nothing.
        return results.concatMap {
            if (it is ScheduleOverviewResult.EffectResult) Observable.just(it.effect) else Observable.empty()
        }
    }

    override fun updateStateWithResult(
        currentState: ScheduleOverviewState,
        result: ScheduleOverviewResult
    ): ScheduleOverviewState {
        // isLoading is set false only here, so after an error it keeps its default of true.
        return when (result) {
            is ScheduleOverviewResult.Load -> {
                currentState.copy(
                    isLoading = false,
                    tabs = result.tabs
                )
            }
            else -> currentState
        }
    }

    /**
     * Wraps the throwable as an Error effect that is emitted through resultsToEffects.
     */
    override fun errorResult(error: Throwable): ScheduleOverviewResult {
        return ScheduleOverviewResult.EffectResult(ScheduleOverviewEffect.Error(error))
    }
}
