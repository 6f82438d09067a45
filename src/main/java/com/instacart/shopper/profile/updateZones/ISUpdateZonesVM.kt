/*
 * Turns zone-screen events into loading/content/error results, then folds those results into view
 * state and turns some of them into toast effects. Screen loads and saves each emit a loading
 * result followed by rows converted from the repository's screen, or an error. Zone clicks are
 * decided synchronously from the clicked zone's frozen flag and the event's canUnselect. The state
 * keeps initialContent as a baseline, and the save button shows only while the selected ids differ
 * from it. Saving reads its ids from the list carried in the event, not from the state.
 */
package com.instacart.shopper.profile.updateZones

import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.driver.ISDriverZonesScreen
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM

import io.reactivex.rxjava3.core.Observable

class ISUpdateZonesVM(
    private val driverRepo: ISDriverRepoApi
) : ISMviVM<ISUpdateZonesEvent, ISUpdateZonesResult, ISUpdateZonesVS, ISUpdateZonesVE>(ISUpdateZonesVS()) {

    /**
     * The three per-event streams run independently, and mergeArray interleaves their output with
     * no ordering between them.
     */
    override fun eventToResults(events: Observable<ISUpdateZonesEvent>): Observable<ISLce<ISUpdateZonesResult>> {

        val screenLoadResultLce: Observable<ISLce<ISUpdateZonesResult>> = events
            .ofType(ISUpdateZonesEvent.ScreenLoad::class.java)
            .flatMap({ event ->
                val screen = driverRepo.getZones().toObservable()
                    .map { it.data!! }
                    .map { ISUpdateZonesResult.ScreenLoadResult(convertToScreenRows(it)) }
                    .map<ISLce<ISUpdateZonesResult>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(null, it) }

                // concatArray guarantees the Loading result reaches the state before the content
                // or error does.
                return@flatMap Observable.concatArray(
                    loadingLce(),
                    screen
                )
            }, false)

        val zoneClickedResultLce = events
            .ofType(ISUpdateZonesEvent.ZoneClicked::class.java)
            .map<ISLce<ISUpdateZonesResult>> {
                // Checks run in this order, so a frozen zone is rejected whether or not it is
                // selected. A selected zone with canUnselect false yields MustHaveOneZoneResult,
                // and only the last branch toggles selection.
                if (it.zoneClicked.frozen) {
                    ISLce.Content(ISUpdateZonesResult.CannotDeselectZone(text = it.zoneClicked.prompt
                        ?: ""))
                } else if (it.zoneClicked.selected && !it.canUnselect) {
                    ISLce.Content(ISUpdateZonesResult.MustHaveOneZoneResult)
                } else {
                    ISLce.Content(
                        ISUpdateZonesResult.ZoneClickedResult(
                            it.zoneClicked.copy(
                                selected = !it.zoneClicked.selected
                            )
                        )
                    )
                }
            }

        val saveClickedResultLce: Observable<ISLce<ISUpdateZonesResult>> = events
            .ofType(ISUpdateZonesEvent.SaveClicked::class.java)
            .flatMap({ event ->
                val ids = getSelectedIdsFromList(event.list)
                val saveResult = driverRepo.updateZones(ids).toObservable()
                    .map { it.data!! }
                    .map { ISUpdateZonesResult.ZonesSavedResult(convertToScreenRows(it)) }
                    .map<ISLce<ISUpdateZonesResult>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(null, it) }

                return@flatMap Observable.concatArray(
                    loadingLce(),
                    saveResult
                )
            }, false)

        return Observable.mergeArray(
            screenLoadResultLce,
            zoneClickedResultLce,
            saveClickedResultLce
        )
    }

    override fun resultsToEffects(results: Observable<ISLce<ISUpdateZonesResult>>): Observable<ISUpdateZonesVE> {
        return results.ofType(ISLce.Content::class.java)
            .concatMap<ISUpdateZonesVE> {
                // The cast is needed because ofType on ISLce.Content loses the type argument.
                val result = it.contentPacket as ISUpdateZonesResult
                if (result is ISUpdateZonesResult.ZonesSavedResult) {
                    Observable.just(ISUpdateZonesVE.ShowZonesUpdatedToast)
                } else if (result is ISUpdateZonesResult.CannotDeselectZone) {
                    Observable.just(ISUpdateZonesVE.ShowCannotDeselectToast(result.text))
                } else if (result is ISUpdateZonesResult.MustHaveOneZoneResult) {
                    Observable.just(ISUpdateZonesVE.ShowMustHaveOneZoneToast)
                } else {
                    // Load, save-free click and toggle results produce no effect, so concatMap
                    // emits nothing for them.
                    Observable.empty()
                }
            }
    }


    override fun updateStateWithResult(state: ISUpdateZonesVS, result: ISLce<ISUpdateZonesResult>): ISUpdateZonesVS {
        return when (result) {
            is ISLce.Loading -> {
                // Loading and Error build fresh state, so initialContent and earlier selections
                // are dropped, canUnselect returns to true and showSaveBtn to false.
                ISUpdateZonesVS(
                    content = listOf(ISUpdateZonesRow.Loading)
                )
            }
            is ISLce.Error -> {
                ISUpdateZonesVS(
                    content = listOf(ISUpdateZonesRow.Error(err = result.throwable?.message
                        ?: ""))
                )
            }
            is ISLce.Content -> {
                when (val contentResult = result.contentPacket as ISUpdateZonesResult) {
                    is ISUpdateZonesResult.ScreenLoadResult -> {
                        // Load and save both reset the baseline to the returned rows, so the save
                        // button is hidden again after a successful save.
                        val canUnselect = hasAtLeastOneSelectedZone(contentResult.content)
                        ISUpdateZonesVS(
                            initialContent = contentResult.content,
                            content = contentResult.content,
                            canUnselect = canUnselect
                        )
                    }
                    is ISUpdateZonesResult.ZonesSavedResult -> {
                        val canUnselect = hasAtLeastOneSelectedZone(contentResult.content)
                        ISUpdateZonesVS(
                            initialContent = contentResult.content,
                            content = contentResult.content,
                            canUnselect = canUnselect
                        )
                    }
                    is ISUpdateZonesResult.ZoneClickedResult -> {
                        // Only the zone with the matching id is replaced, and row order is
                        // preserved.
                        val newContent = state.content.map { row ->
                            when {
                                row is ISUpdateZonesRow.Zone && row.zone.id == contentResult.zone.id -> {
                                    ISUpdateZonesRow.Zone(zone = contentResult.zone)
                                }
                                else -> row
                            }
                        }
                        // Because row order is kept, the two id lists are compared element by
                        // element. For example, initial [3, 5] becomes [3] after unselecting 5,
                        // which differs, so the button shows; reselecting 5 restores [3, 5] and
                        // hides it.
                        val initialIds = getSelectedIdsFromList(state.initialContent)
                        val newContentIds = getSelectedIdsFromList(newContent)
                        val canUnselect = hasAtLeastOneSelectedZone(newContent)
                        ISUpdateZonesVS(
                            initialContent = state.initialContent,
                            content = newContent,
                            canUnselect = canUnselect,
                            showSaveBtn = initialIds != newContentIds
                        )
                    }
                    else -> {
                        // CannotDeselectZone and MustHaveOneZoneResult leave the state untouched
                        // and surface only as effects.
                        state
                    }
                }
            }
        }
    }


    private fun loadingLce(): Observable<ISLce<ISUpdateZonesResult>> = Observable.just(ISLce.Loading())

    /**
     * The output is the description row, then for each region its title followed by its zones. Two
     * regions with 2 and 1 zones give 1 + 3 + 2 = 6 rows.
     */
    private fun convertToScreenRows(screen: ISDriverZonesScreen): ArrayList<ISUpdateZonesRow> {
        val list = arrayListOf<ISUpdateZonesRow>()
        list += ISUpdateZonesRow.Description(screen.description)

        screen.regions.forEach { region ->
            list += ISUpdateZonesRow.RegionTitle(region.name)
            list += region.zones.map { ISUpdateZonesRow.Zone(it) }
        }
        return list
    }

    /**
     * Non-zone rows are skipped, and ids keep list order.
     */
    fun getSelectedIdsFromList(list: List<ISUpdateZonesRow>): ArrayList<Int> {
        return list
            .filter { it is ISUpdateZonesRow.Zone && it.zone.selected }
            .map { (it as ISUpdateZonesRow.Zone).zone.id }
            .let { ArrayList(it) }
    }

    // True only when more than one zone is selected, so that one of them may still be unselected
    private fun hasAtLeastOneSelectedZone(list: List<ISUpdateZonesRow>): Boolean {
        // With exactly one selected zone this returns false, so clicking that zone yields
        // MustHaveOneZoneResult.
        val ids = list.filter { it is ISUpdateZonesRow.Zone && it.zone.selected }
        return ids.size > 1
    }
}
