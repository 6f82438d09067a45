/*
 * Turns screen events into results, one-off effects and state for a read-only view of the
 * shopper's availability. A load event refreshes the repo, then pairs each availability emission
 * with the view template to build a header and one row per day that has blocks. A set event yields
 * a result that resultsToEffects turns into a navigation effect to the write route.
 * updateStateWithResult maps loading, content and error into a ContentState and treats a load
 * whose rows total zero hours as empty.
 */
package com.instacart.shopper.schedule.availability.read

import android.content.Context
import com.instacart.shopper.common.TrueTimeIFace
import com.instacart.shopper.core.utils.android.ext.DateExt
import com.instacart.shopper.data.availability.Availability
import com.instacart.shopper.data.availability.AvailabilityDay
import com.instacart.shopper.schedule.availability.AvailabilityRepo
import com.instacart.shopper.schedule.deeplinks.WriteAvailabilityRoute
import com.instacart.shopper.schedule.extensions.displayableRange
import com.instacart.shopper.schedule.extensions.duration
import com.instacart.shopper.schedule.models.AvailabilityViewTemplate
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import java.util.Calendar

class ReadAvailabilityVM(private val repo: AvailabilityRepo, private val trueTime: TrueTimeIFace, private val context: Context) :
    ISMviVM<ReadAvailabilityEvent, ReadAvailabilityResult, ReadAvailabilityState, ReadAvailabilityEffect>(ReadAvailabilityState(contentState = ContentState.Loading)) {

    override fun eventToResults(eventsObs: Observable<ReadAvailabilityEvent>): Observable<ISLce<ReadAvailabilityResult>> {
        // switchMap drops the previous load's subscription when a new load event arrives, so only
        // the latest load emits.
        val loadObs = eventsObs.ofType(ReadAvailabilityEvent.ReadAvailabilityLoadEvent::class.java)
            .switchMap {
                repo.refreshAvailability()
                val sources: Observable<Availability> = repo.observeAvailability()
                // The template is turned into an Observable so combineLatest can pair its value
                // with every later availability emission; nothing is emitted until both sources
                // have produced a value.
                val viewTemplate: Observable<AvailabilityViewTemplate> = repo.getAvailabilityViewTemplate().toObservable()
                Observable.combineLatest(sources, viewTemplate,
                    BiFunction { availability: Availability, viewTemplate: AvailabilityViewTemplate ->
                        val days = availability.days

                        // Each block is truncated to Int before summing, so durations 2.5 and 3.5
                        // give 2 + 3 = 5.
                        val hours = days
                            .flatMap(AvailabilityDay::blocks)
                            .fold(0) { acc, e -> acc + e.duration().toInt() }
                        // Days with no blocks are dropped, so they get no row and are not counted
                        // as available days.
                        val busyDays = days.filter { day -> day.blocks.isNotEmpty() }
                        // Availability can only be edited on Monday, Tuesday or Wednesday before noon
                        val canEdit = viewTemplate.editable && Calendar.getInstance().run {
                            // Day and hour are read from safeNow in the Calendar's default time
                            // zone.
                            time = trueTime.safeNow()
                            val dayOfWeek = get(Calendar.DAY_OF_WEEK)
                            // Wednesday 11:59 is editable but Wednesday 12:00 is not, and Thursday
                            // through Sunday never are, even when the template is editable.
                            dayOfWeek == Calendar.MONDAY || dayOfWeek == Calendar.TUESDAY ||
                                (dayOfWeek == Calendar.WEDNESDAY && get(Calendar.HOUR_OF_DAY) < 12)
                        }

                        val header = ReadAvailabilityHeader(
                            message = viewTemplate.message,
                            totalAvailableDays = busyDays.size,
                            totalAvailableHours = hours,
                            editable = canEdit
                        )

                        val dayRows = busyDays.map { day ->
                            AvailabilityDayRow(
                                dayOfWeekStringRes = DateExt.getDayOfWeekStringRes(day.date),
                                availabilityBlocks = day.blocks.joinToString(separator = "\n") { it.displayableRange(context) },
                                totalHours = day.blocks.map { it.duration() }.sum().toInt(),
                                date = day.date)
                        }
                        // The rows are copied into an ArrayList because the result type declares
                        // that type.
                        ReadAvailabilityResult.ReadAvailabilityLoadResult(header, ArrayList(dayRows))

                    }
                )
                    .map<ISLce<ReadAvailabilityResult>> { ISLce.Content(it) }
                    .onErrorReturn { throwable -> ISLce.Error(throwable = throwable) }
                    .startWithItem(ISLce.Loading())
            }
        // A set event needs no repo work and maps straight to a content result.
        val setAvailabilityObs = eventsObs.ofType(ReadAvailabilityEvent.SetAvailabilityEvent::class.java)
            .switchMap {
                Observable.just<ISLce<ReadAvailabilityResult>>(ISLce.Content(ReadAvailabilityResult.SetAvailabilityResult))
            }
        return Observable.mergeArray(loadObs, setAvailabilityObs)

    }

    override fun resultsToEffects(resultsObs: Observable<ISLce<ReadAvailabilityResult>>): Observable<ReadAvailabilityEffect> {
        // Only a content SetAvailabilityResult produces an effect; loading, load results and
        // errors produce none.
        return resultsObs.switchMap { viewResult ->
            when (viewResult) {
                is ISLce.Content -> {
                    when (viewResult.contentPacket) {
                        ReadAvailabilityResult.SetAvailabilityResult -> {
                            Observable.just(ReadAvailabilityEffect.SetAvailabilityEffect(WriteAvailabilityRoute(route = "schedule/write_availability")))
                        }
                        else -> Observable.empty()
                    }
                }
                else -> Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(vs: ReadAvailabilityState, viewResult: ISLce<ReadAvailabilityResult>): ReadAvailabilityState {
        return when (viewResult) {
            is ISLce.Loading -> {
                // Each load starts with a Loading item, so every reload resets the screen to
                // Loading.
                ReadAvailabilityState(ContentState.Loading)
            }
            is ISLce.Content<*> -> {
                // The cast is needed because Content<*> leaves the packet's type unknown.
                val result = viewResult.contentPacket as ReadAvailabilityResult
                when (result) {
                    is ReadAvailabilityResult.ReadAvailabilityLoadResult -> {
                        // A day with a single 0.5 block truncates to 0, so if no day reaches a
                        // whole hour the screen shows Empty even though rows exist.
                        val totalHours = result.readAvailabilityDayRows.sumBy { it.totalHours }
                        val contentState = if(totalHours == 0) {
                            ContentState.Empty
                        } else {
                            ContentState.Content(result.readAvailabilityHeader, result.readAvailabilityDayRows)
                        }
                        ReadAvailabilityState(contentState)
                    }
                    else -> vs
                }
            }
            is ISLce.Error -> ReadAvailabilityState(ContentState.Error)
        }
    }
}
