/*
 * Turns zone-screen events into a list of zone rows and a one-shot selection effect. A LoadEvent
 * asks the repo for zones, using the current zone id, and emits Loading, then Content(LoadResult),
 * or Error if the request fails. A ZoneSelectedEvent becomes Content(ZoneSelectedResult) at once.
 * updateStateWithResult builds or edits the item list from these results, and resultsToEffects
 * turns only selections into ZoneSelectedEffect. A selection edits the list that an earlier load
 * built, so a load must reach Content before any selection is reduced.
 */
package com.instacart.shopper.best.times.zoneselection

import com.instacart.shopper.best.times.BestTimesRepoImpl
import com.instacart.shopper.best.times.zoneselection.BestTimesZonesEvent.LoadEvent
import com.instacart.shopper.best.times.zoneselection.BestTimesZonesEvent.ZoneSelectedEvent
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISLce.Content
import com.telvaren.mvi.ISLce.Error
import com.telvaren.mvi.ISLce.Loading
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable

class BestTimesZonesVM(
    val bestTimesEndpoint: BestTimesRepoImpl
) : ISMviVM<BestTimesZonesEvent, BestTimesZonesResult, BestTimesZonesState, BestTimesZonesEffect>(
    BestTimesZonesState()
) {

    /**
     * mergeArray interleaves both event kinds, and switchMap drops any load still in flight when a
     * newer LoadEvent arrives, so only the latest load reaches state.
     */
    override fun eventToResults(events: Observable<BestTimesZonesEvent>): Observable<ISLce<BestTimesZonesResult>> =
        Observable.mergeArray(
            events.ofType(LoadEvent::class.java).switchMap {
                // onErrorReturn below sits on this inner stream, so a failed request ends as an
                // Error result while the outer stream stays alive for later LoadEvents.
                val loadZonesObservable = bestTimesEndpoint.getBestTimesZones(it.currentZoneId)

                // Emit loading first, then the loaded zones
                Observable.concat(
                    Observable.just(Loading()),
                    loadZonesObservable.map {
                        BestTimesZonesResult.LoadResult(it)
                    }.map { Content(it) }
                        .toObservable()
                ).onErrorReturn { Error(throwable = it) }
            },
            events.ofType(ZoneSelectedEvent::class.java).map {
                // A selection needs no request, so it skips the Loading step.
                Content(BestTimesZonesResult.ZoneSelectedResult(it.selectedZoneId))
            }
        )

    /**
     * Only Content results are looked at, so Loading and Error never produce effects, and
     * concatMap keeps effects in the order of their results.
     */
    override fun resultsToEffects(sharedResults: Observable<ISLce<BestTimesZonesResult>>): Observable<BestTimesZonesEffect> =
        sharedResults.ofType(Content::class.java).concatMap {
            // ofType(Content::class.java) drops the generic type, so this cast restores it.
            @Suppress("UNCHECKED_CAST")
            val content = it as Content<BestTimesZonesResult>
            when (val result = content.contentPacket) {
                is BestTimesZonesResult.LoadResult -> {
                    // Loaded zones change only state and emit no effect.
                    Observable.empty<BestTimesZonesEffect>()
                }
                is BestTimesZonesResult.ZoneSelectedResult -> {
                    // Each selection emits exactly one effect with the chosen id, besides the
                    // state change made in updateStateWithResult.
                    Observable.just(BestTimesZonesEffect.ZoneSelectedEffect(result.selectedZoneId))
                }
            }
        }

    override fun updateStateWithResult(oldState: BestTimesZonesState, result: ISLce<BestTimesZonesResult>): BestTimesZonesState {
        return when (result) {
            is Content<*> -> {
                val content = result.contentPacket as BestTimesZonesResult
                when (content) {
                    is BestTimesZonesResult.LoadResult -> {
                        // Row order is: optional header, available zones, optional unavailable
                        // text, then unavailable zones. Null fields add nothing.
                        val updatedList = arrayListOf<ZoneSelectionItem>()
                        with(content.data) {
                            title?.let { updatedList.add(ZoneSelectionItem.Header(it)) }
                            availableZones?.let { zones ->
                                for (i in zones.indices) {
                                    // With 3 zones, indices 0 and 1 get a divider and index 2 does
                                    // not. isSelected compares each id with the loaded
                                    // currentZoneId.
                                    updatedList.add(
                                        ZoneSelectionItem.AvailableZone(
                                            id = zones[i].id,
                                            name = zones[i].name,
                                            isSelected = currentZoneId == zones[i].id,
                                            showDivider = i != zones.size - 1
                                        )
                                    )
                                }
                            }
                            unavailableText?.let { updatedList.add(ZoneSelectionItem.UnavailableText(it)) }
                            // map is used only for its add side effect, and its returned list is
                            // discarded.
                            unavailableZones?.map {
                                updatedList.add(ZoneSelectionItem.UnavailableZone(it.name))
                            }
                        }
                        // The whole list is replaced, so any earlier selection edit is lost on
                        // reload.
                        oldState.copy(loading = false, items = updatedList)
                    }
                    is BestTimesZonesResult.ZoneSelectedResult -> {
                        // This assumes items already holds a list from an earlier LoadResult.
                        val updatedItems = oldState.items!!.map {
                            when (it) {
                                is ZoneSelectionItem.AvailableZone -> {
                                    when {
                                        // For example, selecting 7 while 3 is selected sets 7 true
                                        // and 3 false and leaves the rest unchanged. If the id
                                        // matches no zone, the old one is cleared and none stays
                                        // selected.
                                        it.id == content.selectedZoneId -> {
                                            it.copy(isSelected = true)
                                        }
                                        it.isSelected -> {
                                            it.copy(isSelected = false)
                                        }
                                        else -> {
                                            it
                                        }
                                    }
                                }
                                else -> it
                            }
                        }
                        // The loading flag is left as it was.
                        oldState.copy(items = updatedItems)
                    }
                }
            }
            is Loading -> oldState.copy(loading = true)
            is Error<*> -> oldState.copy(loading = false)
        }
    }
}
