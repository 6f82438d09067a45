/*
 * Turns one week of schedule data from the shift repository into screen state for a weekly shift
 * view, and turns clicks into navigation effects. Events enter eventToResults, which loads the
 * week or maps clicks to routes. resultsToEffects then picks the click results out as one-shot
 * effects, and updateStateWithResult folds loading, load and error results into state. A single
 * Loading result is emitted ahead of all load results when the stream is subscribed, so state
 * starts out loading. Click results leave state unchanged and only drive effects.
 */
package com.instacart.shopper.schedule.shift.week

import android.content.Context
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.featureflags.FeatureApi
import com.instacart.shopper.localization.formatDateRange
import com.instacart.shopper.localization.getShortDayOfTheWeekString
import com.instacart.shopper.schedule.deeplinks.PastShiftsRoute
import com.instacart.shopper.schedule.deeplinks.ShiftDayRoute
import com.instacart.shopper.schedule.extensions.displayableRange
import com.instacart.shopper.schedule.extensions.duration
import com.instacart.shopper.schedule.shift.ShiftRepo
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import java.util.TimeZone

/**
 * The context is used only to format each block's displayable time range.
 */
class ShiftWeekVM(
        private val shiftRepo: ShiftRepo,
        private val featureApi: FeatureApi,
        private val context: Context
) : ISMviVM<ShiftWeekEvent, ShiftWeekResult, ShiftWeekState, ShiftWeekEffect>(initialState = ShiftWeekState()) {

    override fun eventToResults(events: Observable<ShiftWeekEvent>): Observable<ISLce<ShiftWeekResult>> {
        // switchMapSingle drops an in-flight load when a newer load event arrives. Errors are
        // handled per load, so later load events are still processed.
        val loadResult = events.ofType(ShiftWeekEvent.ShiftWeekLoadEvent::class.java)
                .switchMapSingle { shiftRepo.getScheduleWeek()
                .map { shiftWeek ->
                    val sum = shiftWeek.days
                            .mapNotNull { day -> day.shift }
                            .flatMap { shift -> shift.blocks }
                            .sumBy { block -> block.duration().toInt() }

                    // An empty days list makes first() throw inside map, and onErrorReturn then
                    // emits it as an Error result.
                    val header = ShiftWeekHeaderRow(
                            dateRange = formatDateRange(shiftWeek.days.first().date, shiftWeek.days.last().date),
                            totalHours = sum
                    )

                    // Time-off blocks are sorted by start and joined with the default ", "
                    // separator, so two blocks become "rangeA, rangeB". A null list gives null,
                    // and an empty list gives an empty string.
                    val timeOffs = shiftWeek.timeOff?.sortedBy { block ->
                        block.startsAt
                    }?.joinToString { block ->
                        formatDateRange(block.startsAt, block.endsAt)
                    }

                    // The header row exists whenever timeOff is non-null, even when that list is
                    // empty.
                    val timeOffRow = timeOffs?.let {
                        TimeOffHeaderRow(dateRange = timeOffs)
                    }

                    val days = shiftWeek.days.map { day ->
                        val dayFormatted = getShortDayOfTheWeekString(day.date, TimeZone.getTimeZone("UTC"))

                        val date = day.date

                        val shiftRow = day.shift?.let { shift ->
                            val blocks = shift.blocks.joinToString(separator = "\n") {
                                it.displayableRange(context)
                            }
                            // Gives "name - address" for the shift's warehouse.
                            val warehouse = "${shift.warehouseLocation.name} - ${shift.warehouseLocation.address}"
                            ShiftRowData(blocks, warehouse)
                        }

                        // Waitlist data is built only for users who can manage shifts, and missing
                        // counts become 0. Elvis binds tighter than the comparison, so a null
                        // location count gives 0 > 1, which is false, while 2 gives true.
                        val waitlistRow = if (shiftWeek.canManageShifts) {
                            WaitlistRowData(
                                    numWaitlistedHours = day.numWaitlistedHours ?: 0,
                                    numOpenHours = day.numOpenHours ?: 0,
                                    waitlistedMultipleLocations = day.numWaitlistedLocations ?: 0 > 1
                            )
                        } else {
                            null
                        }

                        val isTimeOff = shiftWeek.timeOff?.any { event ->
                            date <= event.endsAt && date >= event.startsAt
                        } ?: false

                        // A day counts as having content if it has open hours, a shift or waitlist
                        // data. Clickability also requires shift management and no time-off header
                        // at all, so any non-null timeOff list disables clicks on every day.
                        val hasDays = day.hasOpenHours || shiftRow != null || waitlistRow != null
                        when {
                            // Reaching this branch means some time-off range contains the date,
                            // with both ends inclusive, so timeOff and therefore timeOffs are
                            // non-null. The row shows every time-off range, not just the one
                            // covering this day.
                            isTimeOff -> DayRow.TimeOffDayRow(dayFormatted, timeOffs!!)
                            else -> DayRow.ShiftWeekDayRow(
                                    date = date,
                                    title = dayFormatted,
                                    shiftData = shiftRow,
                                    waitlistRowData = waitlistRow,
                                    clickable = shiftWeek.canManageShifts && timeOffRow == null && hasDays,
                                    hasOpenHours = day.hasOpenHours
                            )
                        }
                    }

                    // Days are copied into an ArrayList for the result.
                    ShiftWeekResult.ShiftWeekLoadResult(
                            header = header,
                            timeOffHeaderRow = timeOffRow,
                            days = ArrayList(days)
                    )
                }
                .map<ISLce<ShiftWeekResult>> { result -> ISLce.Content(result) }
                .onErrorReturn { throwable -> ISLce.Error(throwable = throwable) }
                }

        // A day click becomes a route to the day screen, with the day's date in server date-only
        // format as the "date" query parameter. No repository call is made.
        val dayClickedResult = events.ofType(ShiftWeekEvent.ShiftDayClickEvent::class.java)
                .map<ISLce<ShiftWeekResult>> { event ->
                    ISLce.Content(
                            ShiftWeekResult.ShiftDayClickResult(
                                    route = ShiftDayRoute(
                                            path = "schedule/day",
                                            queryParams = mapOf("date" to DateExt.toStringServerFormatDateOnly(event.day.date))
                                    )
                            )
                    )
                }


        val viewPastShiftsEvent = events.ofType(ShiftWeekEvent.ViewPastShiftsClickEvent::class.java)
                .switchMap {
                    Observable.just<ISLce<ShiftWeekResult>>(
                            ISLce.Content(
                                    ShiftWeekResult.ViewPastShiftsClickResult(route = PastShiftsRoute(path = "schedule/past_shifts"))
                            )
                    )
                }

        // Loading is emitted once at subscription, before any load result. Later load events emit
        // no fresh Loading.
        return Observable.mergeArray(
                Observable.concatArray(Observable.just(ISLce.Loading<ShiftWeekResult>()), loadResult),
                dayClickedResult,
                viewPastShiftsEvent
        )
    }

    override fun resultsToEffects(results: Observable<ISLce<ShiftWeekResult>>): Observable<ShiftWeekEffect> {
        // Only Content results can become effects. Click results map to navigation effects, and
        // load results yield nothing.
        return results.ofType(ISLce.Content::class.java)
                .switchMap { lce ->
                    when (val contentPacket = lce.contentPacket) {
                        is ShiftWeekResult.ShiftDayClickResult -> Observable.just<ShiftWeekEffect>(
                                ShiftWeekEffect.ShiftDayClickEffect(contentPacket.route)
                        )
                        is ShiftWeekResult.ViewPastShiftsClickResult -> Observable.just<ShiftWeekEffect>(
                                ShiftWeekEffect.ViewPastShiftEffect(contentPacket.route)
                        )
                        else -> Observable.empty<ShiftWeekEffect>()
                    }
                }
    }

    override fun updateStateWithResult(state: ShiftWeekState, result: ISLce<ShiftWeekResult>): ShiftWeekState {
        return when (result) {
            is ISLce.Loading -> {
                // Loading keeps the previous header and days and only raises the flag.
                state.copy(loading = true)
            }
            is ISLce.Content -> {
                // Click results return state unchanged, because their only job is to produce the
                // effect.
                when (val contentPacket = result.contentPacket) {
                    is ShiftWeekResult.ShiftWeekLoadResult -> state.copy(
                            loading = false,
                            header = contentPacket.header,
                            timeOffHeader = contentPacket.timeOffHeaderRow,
                            days = contentPacket.days
                    )
                    is ShiftWeekResult.ShiftDayClickResult -> state
                    is ShiftWeekResult.ViewPastShiftsClickResult -> state
                }
            }
            is ISLce.Error -> {
                // An error clears loading and stores the throwable, but keeps the last loaded
                // header and days.
                state.copy(loading = false, error = result.throwable!!)
            }
        }
    }

}
