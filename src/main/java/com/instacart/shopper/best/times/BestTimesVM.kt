/*
 * Turns screen events into a state holding a flat list of items for the best days and best times
 * screen, plus one-shot effects. Each event type is handled in its own stream, and the streams are
 * merged in eventToResults. ScreenLoad results pass through updateStateWithResult, which builds
 * the item list from the repository response. ChangeZones and InfoClick results only reach
 * resultsToEffects, where each becomes a single effect. The companion's toBarChar converts a Chart
 * into bar values and is used for both the day chart and every time chart.
 */
package com.instacart.shopper.best.times

import com.instacart.shopper.log.Codeowner_sharedshopper_best_timesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.rxSingle

class BestTimesVM constructor(val bestTimesRepo: BestTimesRepoImpl) : MviVM<ISBestTimesEvent, BestTimesResult, ISBestTimesState, ISBestTimesEffect>(ISBestTimesState()) {

    /**
     * The three event types are mapped independently and merged, so a slow load never holds up a
     * zone change or info click.
     */
    override fun eventToResults(events: Observable<ISBestTimesEvent>): Observable<out BestTimesResult> {
        return Observable.mergeArray(
            events.ofType(ISBestTimesEvent.ScreenLoadEvent::class.java).switchMap { event ->
                val zoneId = event.zoneId
                // A missing zone id falls back to 0
                if (zoneId == null) {
                    val team: Team? = Codeowner_sharedshopper_best_timesimpl.CODEOWNER
                    // The team logger is looked up only when the codeowner is set; otherwise the
                    // plain TimberLogger is used.
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.tag(":Best Times:").i("zone_id is null, using 0 as default value")
                }
                val requestZoneId = zoneId ?: 0L
                // The repository runs the call on its IO dispatcher. Being inside switchMap, a
                // newer ScreenLoadEvent disposes this request, so a stale zone's response never
                // reaches the state.
                val call = bestTimesRepo.executeBestTimesRpcCall(requestZoneId).toObservable()
                // Turning the error into an ISLce.Error value keeps a failed request from ending
                // the merged stream, so later events still load.
                val contentObservable = call
                    .map { ISLce.Content(it) as ISLce<BestTimesResponse> }
                    .onErrorReturn { ISLce.Error(error = it) }

                // Loading is emitted before the response, so the state empties its items before
                // new content arrives.
                Observable.concatArray(Observable.just(ISLce.Loading<BestTimesResponse>()), contentObservable)
                    .map { BestTimesResult.ScreenLoad(it) }
            },
            events.ofType(ISBestTimesEvent.ChangeZonesEvent::class.java).map { event ->
                BestTimesResult.ChangeZones(currentZoneId = event.currentZoneId)
            },
            events.ofType(ISBestTimesEvent.InfoClickEvent::class.java).map { event ->
                BestTimesResult.InfoClick(
                    title = event.bestDayTimeTitle.title,
                    subtitle = event.bestDayTimeTitle.info
                )
            }
        )
    }

    /**
     * The result's kind decides the new state.
     * ChangeZones and InfoClick leave the state unchanged.
     */
    override fun updateStateWithResult(state: ISBestTimesState, result: BestTimesResult): ISBestTimesState {
        val bestTimesState = state as ISBestTimesState
        return when (val bestTimesResult = result as BestTimesResult) {
            is BestTimesResult.ScreenLoad -> {
                when (val data = bestTimesResult.data) {
                    is ISLce.Content -> {
                        val content = data.contentPacket
                        val emptyState = content.emptyState
                        val currentZoneId = content.currentZoneId
                        // An empty state wins over bestTimesData when both are present, and if
                        // both are null the old items are kept with loading turned off.
                        when {
                            emptyState != null -> {
                                val list = listOf(
                                    ISBestDayTimeItem.ISStaticScreenTitle(),
                                    ISBestDayTimeItem.ISHeaderEmpty(
                                        emptyState.text,
                                        emptyState.changeZonesCta,
                                        currentZoneId
                                    )
                                )
                                bestTimesState.copy(loading = false, bestDayTimeItems = list, currentZoneId = currentZoneId)
                            }
                            // A normal zone starts with title, header and a 16 spacer. If the day
                            // chart has values and there are two time charts, the list has 13
                            // items: 3 opening items, 4 for best days and 6 for best times.
                            content.bestTimesData != null -> {
                                val timesData = content.bestTimesData
                                val currentZoneTimeItems = arrayListOf<ISBestDayTimeItem>()
                                currentZoneTimeItems.add(ISBestDayTimeItem.ISStaticScreenTitle())
                                currentZoneTimeItems.add(
                                    ISBestDayTimeItem.ISHeader(
                                        currentZoneId,
                                        timesData.title,
                                        timesData.changeZonesCta,
                                        timesData.subtitle,
                                    )
                                )
                                currentZoneTimeItems.add(ISBestDayTimeItem.ISStaticScreenSpace(16))

                                //  region "Best Days"
                                val bestDays = arrayListOf<ISBestDayTimeItem>()
                                val bestDaysSection = timesData.bestDaysSection
                                bestDays.add(
                                    ISBestDayTimeItem.ISBestDayTimeTitle(
                                        title = bestDaysSection.title,
                                        info = bestDaysSection.info
                                    )
                                )
                                // The day chart item is added even when it has no values, but the
                                // divider and the 24 spacer only follow a non-empty chart.
                                val bestDaysValues = toBarChar(bestDaysSection.chart)
                                bestDays.add(ISBestDayTimeItem.ISBestDaysCharts(bestDaysValues))
                                if (bestDaysValues.isNotEmpty()) {
                                    bestDays.add(ISBestDayTimeItem.ISStaticScreenDivider())
                                    bestDays.add(ISBestDayTimeItem.ISStaticScreenSpace(24))
                                }
                                currentZoneTimeItems.addAll(bestDays)
                                // endregion

                                val charts =
                                    timesData.bestTimesSection?.charts.orEmpty()
                                val bestTimesSection = timesData.bestTimesSection
                                // region "Best Times"
                                val bestTimesItems = when {
                                    // With no best times section nothing follows the best days
                                    // block.
                                    bestTimesSection == null -> emptyList<ISBestDayTimeItem>()
                                    // The empty header is used only when there are also no charts;
                                    // if charts exist, the section's emptyState is ignored and the
                                    // charts are shown.
                                    bestTimesSection.emptyState != null && charts.isEmpty() -> {
                                        // Null change-zone text and zone id give this header no
                                        // zone-change action, unlike the top-level empty header.
                                        listOf(
                                            ISBestDayTimeItem.ISHeaderEmpty(
                                                title = bestTimesSection.emptyState.text,
                                                changeZoneText = null,
                                                currentZoneId = null
                                            )
                                        )
                                    }
                                    else -> {
                                        val bestTimes = arrayListOf<ISBestDayTimeItem>()
                                        bestTimes.add(
                                            ISBestDayTimeItem.ISBestDayTimeTitle(
                                                bestTimesSection.title,
                                                info = bestTimesSection.info
                                            )
                                        )
                                        // Each chart is followed by a 16 spacer, so two charts
                                        // give title, chart, spacer, chart, spacer and then the
                                        // divider.
                                        for (chart in charts) {
                                            bestTimes.add(
                                                ISBestDayTimeItem.ISBestTimesCharts(
                                                    title = chart.title,
                                                    alertText = chart.alertText,
                                                    charts = toBarChar(chart)
                                                )
                                            )
                                            bestTimes.add(ISBestDayTimeItem.ISStaticScreenSpace(16))
                                        }
                                        // Without charts the section is only its title, with no
                                        // divider.
                                        if (charts.isNotEmpty()) {
                                            bestTimes.add(ISBestDayTimeItem.ISStaticScreenDivider())
                                        }
                                        bestTimes
                                    }
                                }
                                // endregion Best Times

                                currentZoneTimeItems.addAll(bestTimesItems)
                                bestTimesState.copy(
                                    loading = false,
                                    bestDayTimeItems = currentZoneTimeItems,
                                    currentZoneId = currentZoneId
                                )
                            }
                            else -> {
                                // The items kept here were already cleared by the preceding
                                // Loading result, so the list shows empty.
                                bestTimesState.copy(loading = false)
                            }
                        }
                    }
                    is ISLce.Loading -> bestTimesState.copy(loading = true, bestDayTimeItems = emptyList())
                    is ISLce.Error -> bestTimesState.copy(loading = false)
                }
            }
            else -> bestTimesState
        }
    }

    override fun resultsToEffects(results: Observable<BestTimesResult>): Observable<out ISBestTimesEffect> {
        // concatMap keeps effects in the order the results came. ScreenLoad results map to an
        // empty observable and never produce an effect.
        return results.concatMap { result ->
            when (result) {
                is BestTimesResult.ChangeZones -> {
                    Observable.just(ISBestTimesEffect.ChangeZonesEffect(currentZoneId = result.currentZoneId))
                }
                is BestTimesResult.InfoClick -> {
                    Observable.just(ISBestTimesEffect.InfoClickEffect(result.title, result.subtitle))
                }
                else -> Observable.empty()
            }
        }
    }

    companion object {
        @JvmStatic
        fun toBarChar(chart: Chart): ArrayList<ISBarChartValue> {
            val result = arrayListOf<ISBarChartValue>()
            for (value in chart.values) {
                result.add(ISBarChartValue(value.value, value.muted, value.label))
            }
            return result
        }
    }
}
