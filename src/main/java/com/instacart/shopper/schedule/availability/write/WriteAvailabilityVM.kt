/*
 * Drives a screen for editing a week of availability as an MVI view model. Events from the view
 * become loading, content or error results, those results are folded into WriteAvailabilityState,
 * and some results also emit one-off effects. A load combines the repo's availability stream with
 * the requirements to build the progress rows, the per-day rows and the footer flags. Clearing
 * writes an availability with every day's blocks emptied to the repo cache, and saving is handed
 * to the repo. The companion helpers compute the percentages that both the rows and the save
 * button depend on.
 */
package com.instacart.shopper.schedule.availability.write

import android.content.Context
import com.instacart.design.icon.Icon
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.core.utils.android.ext.DateExt
import com.instacart.shopper.data.availability.Availability
import com.instacart.shopper.data.availability.AvailabilityDay
import com.instacart.shopper.schedule.availability.AvailabilityRepo
import com.instacart.shopper.schedule.extensions.displayableRange
import com.instacart.shopper.schedule.extensions.duration
import com.instacart.shopper.schedule.models.AvailabilityRequirements
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import java.util.Calendar

/**
 * The Context is used only to format each block's displayable time range for the day rows.
 */
class WriteAvailabilityVM(
    val repo: AvailabilityRepo,
    val context: Context
) : ISMviVM<WriteAvailabilityEvent, WriteAvailabilityResult, WriteAvailabilityState, WriteAvailabilityEffect>(
    WriteAvailabilityState()
) {

    /**
     * Each event type gets its own branch and the branches are merged. switchMap drops an earlier
     * inner stream when a new event of the same type arrives, so a second load event restarts the
     * combination.
     */
    override fun eventToResults(upstream: Observable<WriteAvailabilityEvent>): Observable<ISLce<WriteAvailabilityResult>> = Observable.mergeArray(
        upstream.ofType(WriteAvailabilityEvent.WriteAvailabilityLoadEvent::class.java).switchMap { event ->
            Observable.combineLatest(
                repo.observeAvailability(),
                repo.getAvailabilityRequirements().toObservable(),
                BiFunction<Availability, AvailabilityRequirements, WriteAvailabilityResult.WriteAvailabilityLoadResult> { availability, requirements ->
                    val totalRow = TotalRequirementRow(
                        totalRequirementsProgress(availability, requirements),
                        requirements.totalMin
                    )
                    // The priority row pairs the priority progress and minimum with a weekday
                    // label resource for each priority day, in the order the requirements list
                    // them.
                    val priorityRow = PriorityRequirementRow(
                        priorityRequirementsProgress(availability, requirements),
                        requirements.priorityDaysMin,
                        priorityDays(availability, requirements).map {
                            // The weekday comes from a Calendar in the device's default time zone,
                            // so a date near midnight can map to a different label than in another
                            // zone.
                            val cal = Calendar.getInstance()
                            cal.time = it.date
                            // Calendar.DAY_OF_WEEK is always one of the seven constants below, so
                            // the else branch only guards the exhaustive when.
                            when (cal.get(Calendar.DAY_OF_WEEK)) {
                                Calendar.SUNDAY -> R.string.sun
                                Calendar.MONDAY -> R.string.mon
                                Calendar.TUESDAY -> R.string.tues
                                Calendar.WEDNESDAY -> R.string.wed
                                Calendar.THURSDAY -> R.string.thurs
                                Calendar.FRIDAY -> R.string.fri
                                Calendar.SATURDAY -> R.string.sat
                                else -> throw IllegalArgumentException("Unknown day of week")
                            }
                        }
                    )
                    // There is one row per availability day, in the order of availability.days.
                    // Blocks are joined one per line, and a day whose blocks total zero gets the
                    // add icon instead of the chevron.
                    val availabilityRows = availability.days.map { day ->
                        val totalHours = day.blocks.map { it.duration() }.sum().toInt()

                        AvailabilityDayRow(
                            DateExt.getDayOfWeekStringRes(day.date),
                            day.blocks.joinToString("\n") { it.displayableRange(context) },
                            totalHours,
                            if (totalHours == 0) Icon.ADD.resId else Icon.CHEVRON_RIGHT.resId,
                            day.date
                        )
                    }
                    // Saving is only allowed once both the total and the priority-day requirements are met
                    val footerRow = FooterRow(
                        clearEnabled = availability.days.flatMap { it.blocks }.let { it.isNotEmpty() },
                        saveEnabled = totalRequirementsProgress(availability, requirements) >= 100 &&
                                priorityRequirementsProgress(availability, requirements) >= 100
                    )

                    // combineLatest waits for both sources and then re-emits on each new
                    // availability, because the requirements are a Single that emits once. Each
                    // emission rebuilds every row.
                    return@BiFunction WriteAvailabilityResult.WriteAvailabilityLoadResult(
                        totalRow,
                        priorityRow,
                        availabilityRows,
                        footerRow
                    )
                }).map { ISLce.Content(it) as ISLce<WriteAvailabilityResult> }
                .onErrorReturn { e -> ISLce.Error<WriteAvailabilityResult>(throwable = e) }
                .let { content ->
                    Observable.concatArray(Observable.just<ISLce<WriteAvailabilityResult>>(ISLce.Loading()), content)
                }
        },

        upstream.ofType(WriteAvailabilityEvent.SetAvailabilityDayEvent::class.java).switchMap { event ->
            repo.observeAvailability().firstOrError()
                .map { it.days.first { day -> day.date == event.dayRow.date } }
                .map {
                    // The row is matched back to its day by date. first throws if no day has that
                    // date, and this branch converts no errors.
                    ISLce.Content(WriteAvailabilityResult.SetAvailabilityDayResult(it)) as ISLce<WriteAvailabilityResult>
                }
                .toObservable()
        },

        upstream.ofType(WriteAvailabilityEvent.ClearAvailabilityEvent::class.java).switchMap { event ->
            repo.observeAvailability().firstOrError()
                .flatMap { availability ->
                    val flattenedAvailability = Availability(
                        availability.days.map {
                            // Every day is kept with its date, and only its blocks are emptied, so
                            // the day rows still show seven entries after a clear.
                            it.copy(blocks = emptyList())
                        }
                    )
                    // The original availability is passed on after the cache write completes, but
                    // the next step ignores it and emits a fixed result.
                    repo.cacheAvailability(flattenedAvailability)
                        .andThen(Single.just(availability))
                }
                .flatMapObservable {
                    // Only a completed cache write yields ClearAvailabilityResult.
                    Observable.just(ISLce.Content(WriteAvailabilityResult.ClearAvailabilityResult) as ISLce<WriteAvailabilityResult>)
                }
        },

        upstream.ofType(WriteAvailabilityEvent.SaveAvailabilityEvent::class.java).switchMap {
            // A Loading result is emitted first. Then either SaveAvailabilityResult follows when
            // the save completes, or an Error carrying the throwable.
            repo.saveAvailability()
                .andThen(
                    Observable.just(
                        ISLce.Content(WriteAvailabilityResult.SaveAvailabilityResult) as ISLce<WriteAvailabilityResult>
                    )
                )
                .onErrorReturn { e ->
                    ISLce.Error(throwable = e)
                }
                .let { content ->
                    Observable.concatArray(Observable.just<ISLce<WriteAvailabilityResult>>(ISLce.Loading()), content)
                }
        },

        upstream.ofType(WriteAvailabilityEvent.WriteAvailabilityExitDiscardEvent::class.java).map {
            // This result changes no state and exists only to produce the exit effect.
            ISLce.Content(WriteAvailabilityResult.WriteAvailabilityExitDiscardResult)
        }
    )

    /**
     * Only Content results can produce effects. Loading and Error never do, and neither do load or
     * clear content.
     */
    override fun resultsToEffects(results: Observable<ISLce<WriteAvailabilityResult>>): Observable<WriteAvailabilityEffect> {
        return results.ofType(ISLce.Content::class.java)
            .switchMap { content ->
                when (val result = content.contentPacket) {
                    is WriteAvailabilityResult.SetAvailabilityDayResult -> {
                        // The effect carries just the date of the day that was chosen.
                        Observable.just(WriteAvailabilityEffect.SetAvailabilityDayEffect(result.availabilityDay.date))
                    }
                    WriteAvailabilityResult.SaveAvailabilityResult -> {
                        Observable.just(WriteAvailabilityEffect.SaveAvailabilityEffect)
                    }
                    // The repo refresh is requested before ExitEffect is emitted.
                    WriteAvailabilityResult.WriteAvailabilityExitDiscardResult -> {
                        repo.refreshAvailability()
                        Observable.just(WriteAvailabilityEffect.ExitEffect)
                    }
                    else -> {
                        Observable.empty()
                    }
                }
            }
    }

    /**
     * Loading sets the loading flag, a load result replaces all four row groups and clears the
     * flag, and set-day or clear results mark the state as edited. A successful save marks it
     * unedited, and any other result returns the previous state unchanged.
     */
    override fun updateStateWithResult(
        previousState: WriteAvailabilityState,
        result: ISLce<WriteAvailabilityResult>
    ): WriteAvailabilityState {
        return when (result) {
            is ISLce.Loading -> previousState.copy(loading = true)
            is ISLce.Content<WriteAvailabilityResult> -> {
                when (val content = result.contentPacket) {
                    is WriteAvailabilityResult.WriteAvailabilityLoadResult -> previousState.copy(
                        loading = false,
                        totalRequirementRow = content.totalRequirementRow,
                        priorityRequirementRow = content.priorityRequirementRow,
                        availabilityDayRows = content.availabilityDayRows,
                        footerRow = content.footerRow
                    )
                    is WriteAvailabilityResult.SetAvailabilityDayResult -> previousState.copy(
                        edited = true
                    )
                    WriteAvailabilityResult.ClearAvailabilityResult -> previousState.copy(
                        edited = true,
                    )
                    WriteAvailabilityResult.SaveAvailabilityResult -> previousState.copy(
                        edited = false,
                    )
                    else -> previousState
                }
            }
            is ISLce.Error<WriteAvailabilityResult> -> {
                // An Error result ends loading and otherwise leaves the state as it was.
                previousState.copy(loading = false)
            }
        }
    }

    /**
     * These helpers return integer percentages from 0 to 100. Integer division is avoided by
     * converting to Double before dividing, and the result is then truncated.
     */
    companion object {
        /** Percentage of the required total hours covered by all blocks, capped at 100. */
        @JvmStatic
        fun totalRequirementsProgress(
            availability: Availability,
            requirements: AvailabilityRequirements
        ): Int {
            // A zero minimum counts as fully met, which also avoids dividing by zero.
            return if (requirements.totalMin == 0) {
                100
            } else {
                // For example, block durations summing to 7 with totalMin 8 give 7 / 8 * 100 =
                // 87.5, which is truncated to 87. A sum of 10 gives 125, which is capped to 100.
                minOf(
                    (availability.days.flatMap { it.blocks }
                        .map { it.duration() }
                        .sum().toDouble()
                            / requirements.totalMin
                            * 100).toInt(),
                    100
                )
            }
        }

        /** Percentage of the required priority-day hours covered, capped at 100. */
        @JvmStatic
        fun priorityRequirementsProgress(
            availability: Availability,
            requirements: AvailabilityRequirements
        ): Int {
            // As with the total, a zero priority minimum reports 100 without dividing.
            return if (requirements.priorityDaysMin == 0) {
                100
            } else {
                // Only blocks on the priority days count here. With priorityDaysMin 4 and
                // priority-day blocks summing to 3, the result is 75.
                return minOf(
                    (priorityDays(availability, requirements)
                        .flatMap { it.blocks }
                        .map { it.duration() }
                        .sum().toDouble()
                            / requirements.priorityDaysMin.toDouble()
                            * 100).toInt(),
                    100
                )
            }
        }

        /**
         * requirements.priorityDays holds indices into availability.days, so [0, 6] selects the
         * first and seventh day. An index past the end of days throws.
         */
        @JvmStatic
        fun priorityDays(
            availability: Availability,
            requirements: AvailabilityRequirements
        ) = requirements.priorityDays.map { priorityDay ->
            availability.days[priorityDay]
        } as ArrayList<AvailabilityDay>
    }
}
