/*
 * Drives a screen for one schedule day through an MVI cycle. Incoming events become loading,
 * content or error results, those results are folded into ShiftDayState, and some results also
 * become one-off effects. A load fetches the day's schedule and the warehouse locations together
 * and turns them into display rows. Clicking a row toggles it and recomputes whether saving is
 * allowed. Saving sends a ShiftClaim built from the checked rows plus any already scheduled or
 * waitlisted blocks, but checked waitlist hours first trigger a confirmation request whose
 * confirmed event re-enters the save path with consent.
 */
package com.instacart.shopper.schedule.shift.day

import android.content.Context
import com.instacart.shopper.data.availability.TimeBlock
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.schedule.extensions.displayableRange
import com.instacart.shopper.schedule.extensions.duration
import com.instacart.shopper.schedule.models.ScheduleDay
import com.instacart.shopper.schedule.models.ShiftCancellationMethod
import com.instacart.shopper.schedule.models.ShiftClaim
import com.instacart.shopper.schedule.models.WarehouseLocation
import com.instacart.shopper.schedule.shift.ShiftRepo
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import com.telvaren.mvi.mapContent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import java.util.Date

/**
 * Gets its repository, context and date at construction; the context is used only to format time
 * ranges for display.
 */
class ShiftDayVM(
        val repo: ShiftRepo,
        val context: Context,
        date: Date?
) : ISMviVM<ShiftDayEvent, ShiftDayResult, ShiftDayState, ShiftDayEffect>({ ShiftDayState() }) {

    // Unwrapped at construction, so creating the view model with a null date throws at once rather
    // than on the first load, save or cancel.
    val date: Date = date!!

    companion object {
        // Chains blocks that start where an earlier one ends and checks that every chain lasts at least the minimum.
        private fun areTimeBlocksSavable(minimumShiftLengthInHours: Int, timeBlocks: List<TimeBlock>): Boolean {
            // Each chain's total is stored under its end time, and a block that starts exactly
            // where a stored chain ends takes that entry over and adds to it. Sorting first lets
            // chains grow in order. Example with duration-1 blocks 9-10, 10-11 and 13-14: the map
            // goes {10:1}, {11:2}, {11:2, 14:1}, so a minimum of 2 fails on the lone 13-14 chain.
            // Two chains ending at the same time keep only the later-processed total.
            val hoursToTimeBlock = timeBlocks
                    .sortedBy { it.startsAt }
                    .fold(mutableMapOf<Date, Long>()) { acc, tb ->
                        acc[tb.endsAt] = tb.duration() + (acc.remove(tb.startsAt) ?: 0)
                        acc
                    }

            // An empty list gives an empty map, so it counts as savable.
            return hoursToTimeBlock.values.all { it >= minimumShiftLengthInHours }
        }
    }

    override fun eventToResults(events: Observable<ShiftDayEvent>): Observable<ISLce<ShiftDayResult>> {
        // Builds the claim and saves it. When userConsent is false and any waitlist row is
        // checked, it instead emits a confirmation request carrying the original event, so that
        // event can be replayed after the user agrees.
        fun saveClick(event: ShiftDayEvent.SaveClickEvent, userConsent: Boolean): Observable<ISLce<ShiftDayResult>> {
            return if (userConsent ||
                    event.timeBlockRows.none { it.checked && it.type == TimeBlockType.WAITLIST_HOUR }) {

                // Already scheduled shift blocks are added to the checked open hours, so the claim
                // includes hours already held alongside the newly checked ones.
                val openHours = event.timeBlockRows
                        .filter { it.checked && it.type == TimeBlockType.OPEN_HOUR }
                        .map { it.timeBlock }
                        .plus(event.scheduledShiftRow?.timeBlocks ?: listOf())
                // Likewise, blocks already on the waitlist are kept alongside newly checked
                // waitlist hours.
                val waitlistHours = event.timeBlockRows
                        .filter { it.checked && it.type == TimeBlockType.WAITLIST_HOUR }
                        .map { it.timeBlock }
                        .plus(event.waitlistedHoursRow?.timeBlocks ?: listOf())
                // Emits Loading first, then SaveClickResult once the save completes. A failure
                // becomes an Error item instead of ending the stream, so later save clicks still
                // work.
                repo.putShift(ShiftClaim(date, event.warehouseLocation.selectedWarehouseLocation.id, openHours, waitlistHours))
                        .toSingle { ShiftDayResult.SaveClickResult }
                        .map<ISLce<ShiftDayResult>> { ISLce.Content(it) }
                        .toObservable()
                        .startWithItem(ISLce.Loading())
                        .onErrorReturn { ISLce.Error(throwable = it) }
            } else {
                // No request is made here; this result only becomes a
                // WaitlistConfirmationRequestEffect and leaves the state unchanged.
                Observable.just(ISLce.Content(ShiftDayResult.WaitlistConfirmationRequestResult(event)))
            }
        }

        // Each event type gets its own branch. Both save branches use switchMap, so a newer event
        // in that branch drops the result of a save still in flight from it.
        return Observable.mergeArray(
                events.ofType(ShiftDayEvent.ShiftDayLoadEvent::class.java)
                        .loadEventTransformer(),

                events.ofType(ShiftDayEvent.WarehouseLocationClickEvent::class.java)
                        .map { ShiftDayEvent.ShiftDayLoadEvent(it.warehouseLocation.id) }
                        .loadEventTransformer(),

                events.ofType(ShiftDayEvent.WarehouseLocationsClickEvent::class.java)
                        .map { ISLce.Content(ShiftDayResult.WarehouseLocationsClickResult(it.warehouseLocationRow)) },

                events.ofType(ShiftDayEvent.TimeBlockRowClickEvent::class.java)
                        .map {
                            // The event carries a whole TimeBlockRow, and the result is a copy
                            // with checked inverted. updateStateWithResult swaps that copy into
                            // the list by matching its time block.
                            val tbRow = it.timeBlock
                            ShiftDayResult.TimeBlockRowClickResult(TimeBlockRow(
                                    tbRow.formattedTimeBlock,
                                    !tbRow.checked,
                                    tbRow.timeBlock,
                                    tbRow.type))
                        }
                        .map { ISLce.Content(it) },

                events.ofType(ShiftDayEvent.SaveClickEvent::class.java)
                        .switchMap { saveClick(it, false) },

                events.ofType(ShiftDayEvent.CancelClickEvent::class.java)
                        .map { ISLce.Content(ShiftDayResult.CancelClickResult) },

                events.ofType(ShiftDayEvent.WaitlistConfirmedEvent::class.java)
                        .map { it.save }
                        .switchMap { saveClick(it, true) }

        )
    }

    // Used both by load events and by a warehouse location pick, which is first turned into a load
    // for the chosen location id.
    private fun Observable<ShiftDayEvent.ShiftDayLoadEvent>.loadEventTransformer(): Observable<ISLce<ShiftDayResult>> {
        // Both requests run together through zip, and only a pair of successes becomes Content.
        // Errors are caught per load so the outer stream survives, and switchMap drops a pending
        // load when a newer one arrives. Loading is emitted once, at subscription, not before each
        // load.
        return switchMap { event ->
            Single.zip(repo.getScheduleDay(date, event.warehouseLocationId),
                    repo.getWarehouseLocations(), BiFunction { scheduleDay: ScheduleDay, warehouseLocations: List<WarehouseLocation> ->
                scheduleDay to warehouseLocations
            })
                    .toObservable()
                    .map<ISLce<Pair<ScheduleDay, List<WarehouseLocation>>>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(throwable = it) }
        }
                .startWithItem(ISLce.Loading())
                .mapContent { (scheduleDay, warehouseLocations) ->
                    val shift = scheduleDay.shift

                    val scheduledShiftRow = if (shift == null) {
                        null
                    } else {
                        // The row holds the joined display ranges, the sum of the block durations
                        // as an Int, the blocks themselves, and whether cancellation is done
                        // in-app.
                        ScheduledShiftRow(shift.blocks.joinToString(transform = { tb -> tb.displayableRange(context) }),
                                shift.blocks.sumOf { tb -> tb.duration().toInt() },
                                shift.blocks,
                                shift.cancelation.method == ShiftCancellationMethod.IN_APP)
                    }

                    // The empty row is shown only when there are neither open nor waitlistable
                    // hours; a null waitlistable list counts as empty.
                    val emptyOpenHourTimeBlockRow = scheduleDay.openHours.isEmpty() && scheduleDay.waitlistableHours.isNullOrEmpty()
                    val openHours = scheduleDay.openHours
                    val timeBlockHeaderRow: TimeBlockHeaderRow?
                    val emptyHourTimeBlockRow: EmptyHourTimeBlockRow?

                    if (emptyOpenHourTimeBlockRow) {
                        emptyHourTimeBlockRow = EmptyHourTimeBlockRow
                        timeBlockHeaderRow = null
                    } else {
                        emptyHourTimeBlockRow = null
                        // The type is OPEN_HOUR whenever any open hour exists, so a day with both
                        // kinds gets an open-hour header.
                        timeBlockHeaderRow =
                                TimeBlockHeaderRow(minimumShift = scheduleDay.minimumShiftLength,
                                        type = if (openHours.isNotEmpty()) TimeBlockType.OPEN_HOUR else TimeBlockType.WAITLIST_HOUR)
                    }

                    // The third argument is true only when no shift is scheduled yet and more than
                    // one location exists.
                    val warehouseLocationRow = WarehouseLocationRow(scheduleDay.warehouseLocation,
                            warehouseLocations,
                            scheduleDay.shift == null && warehouseLocations.size > 1)

                    // The waitlisted row is built only for a non-null, non-empty list, and the !!
                    // then throws if waitlistNotificationPeriod is null. Open and waitlistable
                    // hours are merged into one list of unchecked rows sorted by start time.
                    ShiftDayResult.ShiftDayLoadResult(warehouseLocationRow,
                            scheduleDay.waitlistedBlocks?.takeIf { it.isNotEmpty() }?.let { wTB ->
                                WaitlistedHoursRow(wTB.joinToString(transform = { tb -> tb.displayableRange(context) }),
                                        scheduleDay.waitlistNotificationPeriod!!,
                                        wTB)
                            },
                            scheduledShiftRow,
                            timeBlockHeaderRow,
                            (openHours.map { TimeBlockRow(it.displayableRange(context), false, it, TimeBlockType.OPEN_HOUR) } +
                                    (scheduleDay.waitlistableHours ?: listOf()).map { TimeBlockRow(it.displayableRange(context), false, it, TimeBlockType.WAITLIST_HOUR) })
                                    .sortedBy { it.timeBlock.startsAt },
                            emptyHourTimeBlockRow,
                            scheduleDay.waitlistNotificationPeriod)
                }
    }

    // Only Content results can produce effects; results that affect the screen only through state
    // map to empty streams.
    override fun resultsToEffects(results: Observable<ISLce<ShiftDayResult>>): Observable<ShiftDayEffect> {
        return results
                .ofType(ISLce.Content::class.java)
                .switchMap { (it.contentPacket as ShiftDayResult).let { result ->
                    when (result) {
                        is ShiftDayResult.WarehouseLocationsClickResult -> {
                            Observable.just(ShiftDayEffect.WarehouseLocationClickEffect(result.warehouseLocationRow.warehouseLocations))
                        }
                        is ShiftDayResult.SaveClickResult -> {
                            Observable.just(ShiftDayEffect.SaveClickEffect)
                        }
                        is ShiftDayResult.CancelClickResult -> {
                            // The cancel effect carries this view model's date.
                            Observable.just(ShiftDayEffect.CancelClickEffect(date))
                        }
                        is ShiftDayResult.WaitlistConfirmationRequestResult -> {
                            // The original save event goes back out with the effect, so it can
                            // return later inside a WaitlistConfirmedEvent.
                            Observable.just(ShiftDayEffect.WaitlistConfirmationRequestEffect(result.save))
                        }
                        is ShiftDayResult.TimeBlockRowClickResult -> {
                            Observable.empty()
                        }
                        is ShiftDayResult.ShiftDayLoadResult -> {
                            Observable.empty()
                        }
                    }
                }
                }
    }

    // Loading only sets the flag, and Error stores the throwable while keeping the previous rows;
    // only a load result replaces rows.
    override fun updateStateWithResult(state: ShiftDayState, result: ISLce<ShiftDayResult>): ShiftDayState {
        return when (result) {
            is ISLce.Loading -> {
                state.copy(loading = true)
            }
            is ISLce.Error -> {
                state.copy(loading = false, error = result.throwable)
            }
            is ISLce.Content -> {
                when (val contentPacket = result.contentPacket) {
                    is ShiftDayResult.ShiftDayLoadResult -> contentPacket.run {
                        // Every row, including nulls for absent ones, overwrites the previous
                        // state, so switching location clears rows the new day lacks.
                        state.copy(loading = false,
                                warehouseLocationRow = warehouseLocationRow,
                                waitlistedHoursRow = waitlistedHoursRow,
                                scheduledShiftRow = scheduledShiftRow,
                                timeBlockHeaderRow = timeBlockHeaderRow,
                                timeBlockRows = timeBlockBlockRows,
                                emptyOpenHourTimeBlockRow = emptyOpenHourTimeBlockRow)
                    }
                    is ShiftDayResult.WarehouseLocationsClickResult -> state
                    is ShiftDayResult.WaitlistConfirmationRequestResult -> state
                    is ShiftDayResult.TimeBlockRowClickResult -> {
                        // Rows are matched by TimeBlock equality, so the toggled copy replaces the
                        // row for the same block; a null list stays null.
                        val updatedList = state.timeBlockRows?.let {
                            it.indexOfFirst { tb ->
                                tb.timeBlock == contentPacket.timeBlock.timeBlock
                            }.let { index ->
                                CollectionExt.replaceAt(index, it, contentPacket.timeBlock)
                            }
                        }

                        // Needs a header row and a row list, which only a load with open or
                        // waitlistable hours provides; the !! operators throw if a click arrives
                        // without them.
                        val saveEnabled = with(state.timeBlockHeaderRow!!) l@{
                            val listOfTimeBlocks = updatedList!!
                            // Saving stays disabled while nothing is checked, even if scheduled
                            // blocks exist.
                            if (listOfTimeBlocks.isEmpty() || !listOfTimeBlocks.any { it.checked }) {
                                return@l false
                            }

                            val openHours = listOfTimeBlocks
                                    .filter { it.checked && it.type == TimeBlockType.OPEN_HOUR }
                                    .map { it.timeBlock }
                                    .plus(state.scheduledShiftRow?.timeBlocks ?: listOf())

                            val checkedWaitlistHours = listOfTimeBlocks
                                    .filter { it.checked && it.type == TimeBlockType.WAITLIST_HOUR }
                                    .map { it.timeBlock }

                            // Example with a minimum of 2: checked open rows 9-10 and 10-11 pass
                            // alone, and a checked waitlist row 13-14 fails the second check. If
                            // 14-15 is already waitlisted, the third check chains 13-15 and saving
                            // is enabled.
                            val waitlistedHours = checkedWaitlistHours
                                    .plus(state.waitlistedHoursRow?.timeBlocks ?: listOf())

                            return@l areTimeBlocksSavable(minimumShift, openHours) //Check validity for just open hours
                                    && (areTimeBlocksSavable(minimumShift, checkedWaitlistHours + openHours) //Check validity for checked waitlist + open hours
                                    || areTimeBlocksSavable(minimumShift, waitlistedHours + openHours)) // Check validity for all waitlist + open hours
                        }

                        // Toggling a row never touches loading or error; it only swaps the list
                        // and the save flag.
                        state.copy(timeBlockRows = updatedList, saveEnabled = saveEnabled)
                    }
                    is ShiftDayResult.SaveClickResult,
                    ShiftDayResult.CancelClickResult ->
                        state
                }
            }
        }
    }
}
