/*
 * Runs a zone-change map screen in MVI style. UI events are split by type and turned into results.
 * One of them first fetches zone data from the repository. Results are folded into a single
 * ChangeZoneMapState, and EffectResults also come out as one-shot effects. After a
 * LoadScreenResult installs Content, the other content-editing results only copy that Content and
 * leave the state unchanged while it is absent. Map and sheet callbacks send new events back
 * through processInput, so both a new zone choice and an outline parse failure flow through the
 * same pipeline.
 */
package com.instacart.shopper.earnings.peak.pay.change_zone_map

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ChangeZoneMapEffect.BackPressedEffect
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ChangeZoneMapEffect.Error
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ChangeZoneMapEvent.BackPressedEvent
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ChangeZoneMapEvent.GeoJsonParseErrorEvent
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ChangeZoneMapEvent.LoadScreenEvent
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ChangeZoneMapEvent.MapInitializedEvent
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ChangeZoneMapEvent.SelectZoneEvent
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ChangeZoneMapEvent.ZoneChangedEvent
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ChangeZoneMapResult.EffectResult
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ChangeZoneMapResult.GeoJsonParseErrorResult
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ChangeZoneMapResult.LoadScreenResult
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ChangeZoneMapResult.MapInitializedResult
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ChangeZoneMapResult.SelectZoneResult
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ChangeZoneMapResult.ZoneChangedResult
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ui.RenderModel
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ui.RenderModel.Content
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ui.RenderModelTransformer
import com.instacart.shopper.earnings.peak.pay.impl.R
import com.instacart.shopper.earnings.peak.pay.repository.OpportunitiesRepoImpl
import com.instacart.shopper.earnings.peak.pay.repository.ZoneData
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.map.layers.MapZoneData
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.core.errors.ErrorData
import com.instacart.shopper.core.errors.PresentableError
import io.reactivex.rxjava3.core.Observable

/**
 * Uses repo only to look up zones by id and transformer to build the selection sheet. State begins
 * from a default ChangeZoneMapState().
 */
class ChangeZoneMapVM(
    private val repo: OpportunitiesRepoImpl,
    private val transformer: RenderModelTransformer
) : MviVM<ChangeZoneMapEvent, ChangeZoneMapResult, ChangeZoneMapState, ChangeZoneMapEffect>(ChangeZoneMapState()) {

    /**
     * Wraps any error in an EffectResult holding an Error effect whose title is a fixed string
     * resource. Because it is an Error EffectResult, updateStateWithResult swaps content for
     * RenderModel.Error and resultsToEffects also emits the Error.
     */
    override fun errorResult(e: Throwable): ChangeZoneMapResult =
        EffectResult(effect = Error(
            object : PresentableError {
                override fun message() =
                    ErrorData(
                        text = ""
                    )

                override fun title() =
                    ErrorData(
                        resID = R.string.change_zone_error_title,
                        arguments = emptyList()
                    )
            }
        )
        )

    /**
     * Each event type has its own branch, and the branches are merged so results interleave in
     * arrival order. A LoadScreenEvent goes through switchMap, so a newer load disposes any
     * in-flight getZones call and only the latest zone data becomes a LoadScreenResult.
     */
    override fun eventToResults(observableShared: Observable<ChangeZoneMapEvent>): Observable<out ChangeZoneMapResult> {
        return Observable.mergeArray(
            observableShared.ofType(LoadScreenEvent::class.java)
                .switchMap { (zoneId) ->
                    repo.getZones(zoneId)
                        .map<ChangeZoneMapResult> { zoneData: ZoneData ->
                            LoadScreenResult(zoneId, zoneData)
                        }
                        .toObservable()
                },
            observableShared.ofType(MapInitializedEvent::class.java)
                .map<ChangeZoneMapResult> {
                    MapInitializedResult()
                },
            observableShared.ofType(ZoneChangedEvent::class.java)
                .map<ChangeZoneMapResult> { (selectedZoneData: Content.SelectedZoneData) ->
                    ZoneChangedResult(selectedZoneData)
                },
            observableShared.ofType(SelectZoneEvent::class.java)
                .map<ChangeZoneMapResult> {
                    SelectZoneResult()
                },
            observableShared.ofType(GeoJsonParseErrorEvent::class.java)
                .map<ChangeZoneMapResult> { (mapZone) ->
                    GeoJsonParseErrorResult(mapZone)
                },
            observableShared.ofType(BackPressedEvent::class.java)
                .switchMap {
                    // Takes just one state snapshot per press, so the back effect carries the zone
                    // id selected at that moment. If content is not Content, the id passed is
                    // null.
                    viewState.take(1).map { currState ->
                        val currentContent = currState.content as? Content
                        EffectResult(
                            effect = BackPressedEffect(
                                currentContent?.selectedZoneData?.zoneId
                            )
                        )
                    }
                }
        )
    }

    override fun resultsToEffects(results: Observable<ChangeZoneMapResult>): Observable<out ChangeZoneMapEffect> {
        // Only EffectResults become effects, and concatMap keeps them in result order. Every other
        // result maps to an empty stream and yields nothing.
        return results.concatMap { result ->
            if (result is EffectResult) Observable.just(result.effect)
            else Observable.empty()
        }
    }

    /**
     * Builds map layer data with at most one zone: the one whose zoneId equals selectedZoneId,
     * drawn in the highlighted border and fill colors. Example: with selectedZoneId 7 and zones 5
     * and 7, where zone 7 has an outline, the result is a one-element list. If no zone matches, or
     * the match has no geoJson, the list is empty.
     */
    fun toZoneMapData(
        transformer: RenderModelTransformer,
        selectedZoneId: Long,
        data: ZoneData
    ): MapZoneData {

        // Outline parse failures reported by the map are fed back as GeoJsonParseErrorEvent, which
        // later marks the selected zone with a map-data error.
        val onGeoJsonParseError = { mapZone: MapZoneData.MapZone ->
            processInput(GeoJsonParseErrorEvent(mapZone))
        }
        return MapZoneData(
            zones = data.zones
                // build mapZone object for this zone
                .find { zone ->
                    selectedZoneId == zone.zoneId
                }
                ?.let { zone ->
                    val geoJson = zone.zoneOutline?.geoJson ?: return@let null
                    // MapZone takes the id as a string, so the numeric zoneId is converted. The
                    // single highlighted zone is placed at zOrder 0.
                    listOf(
                        MapZoneData.MapZone(
                            zoneId = zone.zoneId.toString(),
                            zoneName = zone.zoneName,
                            styleConfig = MapZoneData.MapZone.StyleConfig(
                                colors = MapZoneData.MapZone.StyleConfig.Colors(
                                    border = data.highlightedZoneColorConfig.border,
                                    fill = data.highlightedZoneColorConfig.fill
                                )
                            ),
                            config = MapZoneData.Config(zOrder = 0),
                            geoJson = geoJson
                        )
                    )
                }
                // go with empty if zoneId doesn't match or there is no geoJson for it
                ?: emptyList(),
            onGeoJsonParseError = onGeoJsonParseError,
        )
    }

    /**
     * Pure reducer. Each branch returns a new ChangeZoneMapState or, when it can't apply, the
     * incoming state unchanged.
     */
    override fun updateStateWithResult(
        state: ChangeZoneMapState,
        result: ChangeZoneMapResult
    ): ChangeZoneMapState {
        return when (result) {
            is LoadScreenResult -> {
                // Map data and selected-zone data both come from the id and zone list in the
                // result, so they describe the same zone.
                val mapZoneData =
                    toZoneMapData(
                        transformer,
                        selectedZoneId = result.selectedZoneId,
                        data = result.zoneData
                    )
                // A load always builds fresh content, whatever came before. The sheet is reset to
                // null and mapInitialized to false, and a later MapInitializedResult has to set it
                // again.
                ChangeZoneMapState(
                    content = Content(
                        title = ResourceText(R.string.change_zone_map_title),
                        sheet = null,
                        mapInitialized = false,
                        zoneData = result.zoneData,
                        selectedZoneData = RenderModelTransformer.toSelectedZoneData(
                            currentId = result.selectedZoneId,
                            zones = result.zoneData.zones
                        ),
                        mapZoneData = mapZoneData
                    )
                )
            }
            is MapInitializedResult -> {
                // A map-initialized result that arrives before content is loaded, or after an
                // error, leaves the state as it is.
                val content = state.content as? Content
                if (content == null) {
                    state
                } else {
                    ChangeZoneMapState(
                        content = content.copy(
                            mapInitialized = true
                        )
                    )
                }
            }
            is SelectZoneResult -> {
                // Needs loaded Content, because the sheet is built from the current selection and
                // the stored zone list.
                val content = state.content as? Content
                if (content == null) {
                    state
                } else {
                    // Picking a zone in the sheet sends a ZoneChangedEvent, which comes back here
                    // as a ZoneChangedResult.
                    ChangeZoneMapState(
                        content = content.copy(
                            sheet = transformer.toSelectionSheet(
                                selectedZone = content.selectedZoneData,
                                zoneData = content.zoneData,
                                onNewZoneSelected = { processInput(ZoneChangedEvent(it)) }
                            ).toSheetDelegate()
                        )
                    )
                }
            }
            is ZoneChangedResult -> {
                // Only the zoneId of the incoming selection is used. Both the selected data and
                // the map outline are rebuilt from the stored zoneData for that id.
                val content = state.content as? Content
                if (content == null) {
                    state
                } else {
                    ChangeZoneMapState(
                        content = content.copy(
                            selectedZoneData = RenderModelTransformer.toSelectedZoneData(
                                currentId = result.selectedZoneData.zoneId,
                                zones = content.zoneData.zones
                            ),
                            mapZoneData = toZoneMapData(
                                transformer,
                                selectedZoneId = result.selectedZoneData.zoneId,
                                data = content.zoneData
                            )
                        )
                    )
                }

            }
            is GeoJsonParseErrorResult -> {
                // Marks a map-data error on the current selection and leaves mapZoneData
                // unchanged.
                val content = state.content as? Content
                if (content == null) {
                    state
                } else {
                    ChangeZoneMapState(
                        content = content.copy(
                            selectedZoneData = content.selectedZoneData.copy(
                                selectedZoneMapDataError = Content.SelectedZoneData.SelectedZoneMapDataError()
                            )
                        )
                    )
                }
            }
            is EffectResult -> {
                // Only Error effects change state, by replacing all content with an error model.
                // BackPressedEffect leaves state untouched and reaches the UI only through
                // resultsToEffects.
                if (result.effect is Error)
                    ChangeZoneMapState(
                        content = RenderModel.Error()
                    )
                else
                    state
            }
        }
    }
}
