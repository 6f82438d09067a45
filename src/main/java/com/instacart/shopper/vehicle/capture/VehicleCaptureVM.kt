/*
 * Drives a vehicle-selection screen through an MVI loop: events become results, each result is
 * folded into a new state, and action results also become one-shot effects. A ScreenLoad fetches
 * the onboarding step and builds the header, the footer and the tile list, and tapping a tile
 * feeds a ChangeSelectionEvent back in. After every state update, the id of the first selected
 * tile is cached in savedId, and the footer callback posts that id to the submission API. A
 * successful post comes back in as an ActionEvent carrying the server's opt-in flag, which
 * resultsToEffects turns into a rendered action effect.
 */
package com.instacart.shopper.vehicle.capture

import android.os.Bundle
import com.instacart.shopper.log.Codeowner_sharedshopper_vehicle_captureimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.onboarding.utils.renderers.RenderTile
import com.instacart.shopper.onboarding.utils.renderers.toRender
import com.instacart.shopper.onboarding.utils.renderers.action.toRender
import com.instacart.shopper.onboarding.utils.renderers.action.ProtoActionTransformers
import com.instacart.shopper.vehicle.capture.utility.VehicleCaptureRepoImpl
import com.instacart.shopper.vehicle.capture.utility.VehicleRenderTile
import instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.GetVehicleCaptureRequest
import instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.PostVehicleSubmissionRequest
import instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.VehicleSubmissionServiceApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class VehicleCaptureVM(
    private val api: VehicleCaptureRepoImpl,
    private val submitApi: VehicleSubmissionServiceApi,
    private val transformers: ProtoActionTransformers,
    private val ioCoroutineDispatcher: CoroutineDispatcher,
) : MviVM<VehicleCaptureEvent, VehicleCaptureResult, VehicleCaptureState, VehicleCaptureEffect>(
    VehicleCaptureState()
) {

    companion object {
        /**
         * Bundle key under which the opt-in flag from the submission response is handed to the
         * action renderer.
         */
        private const val OPT_IN_KEY = "opted_in"
    }

    /**
     * Holds the in-flight submission so that a later footer tap, or onCleared, can cancel it.
     */
    private var disposable: Disposable? = null

    /**
     * Mirrors the selected tile id from the latest state, so the footer callback reads the
     * selection at tap time rather than at render time.
     */
    private var savedId: String? = null

    override fun eventToResults(events: Observable<VehicleCaptureEvent>): Observable<VehicleCaptureResult> {
        return Observable.mergeArray(
            events.ofType<ScreenLoad>().flatMap {
               // Each ScreenLoad starts its own request, and flatMap lets overlapping loads all
               // emit, so the last response to arrive decides the state.
               api.getVehicleCaptureStep(GetVehicleCaptureRequest("onboarding")).map {
                   ScreenLoaded(it)
               }.toObservable()
            },
            events.ofType<ChangeSelectionEvent>().map { ChangeSelectionResult(it.id) },
            events.ofType<ActionEvent>().map { ActionResult(it.action, it.optedIn) },
        )
    }

    override fun updateStateWithResult(
        previousState: VehicleCaptureState,
        result: VehicleCaptureResult
    ): VehicleCaptureState {
        return when (result) {
            is ChangeSelectionResult -> {
                previousState.copy(
                    list = previousState.list.map {
                        // Rebuilds every tile so that selection is exclusive: with tiles a, b and
                        // c and a result id of b, only b ends up selected, and an id matching no
                        // tile clears every selection.
                        VehicleRenderTile(
                            selected = it.id == result.id,
                            id = it.id,
                            tile = it.tile,
                        )
                    }
                )
            }

            is ScreenLoaded -> {
                previousState.copy(
                    isLoading = false,
                    headerRender = result.response.header_?.toRender(),
                    footerRender = result.response.footer?.toRender {
                        // Refuses to submit when nothing is selected, whether the id is null or
                        // empty, and only logs a warning.
                        if (savedId == null || savedId!!.isEmpty()) {
                            val team = Codeowner_sharedshopper_vehicle_captureimpl.CODEOWNER
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            logger.w("No saved ID, cannot submit choice")
                            return@toRender
                        }
                        // Disposing the previous subscription first means a repeated tap cancels
                        // the earlier pending post, so only the latest submission can emit a
                        // follow-up ActionEvent.
                        disposable?.dispose()
                        disposable = rxSingle(ioCoroutineDispatcher) {
                            submitApi.PostVehicleSubmission(
                                PostVehicleSubmissionRequest(listOf(savedId!!))
                            )
                        }.subscribeBy(
                            onError = { error ->
                                val team = Codeowner_sharedshopper_vehicle_captureimpl.CODEOWNER
                                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                logger.e(error, "Error with submitting vehicle")
                            },
                            onSuccess = { response ->
                                val team = Codeowner_sharedshopper_vehicle_captureimpl.CODEOWNER
                                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                logger.d("Successfully submitted vehicle")
                                processInput(
                                    ActionEvent(
                                        action = it,
                                        optedIn = response.opted_in,
                                    )
                                )
                            },
                        )
                    },
                    list = result.response.content?.vehicle_selection_tiles?.tiles?.map { tile ->
                        VehicleRenderTile(
                            selected = tile.initially_selected,
                            id = tile.identifier,
                            tile = tile.tile?.let {
                                RenderTile(
                                    it.image_url,
                                    it.title,
                                    {
                                        // The click re-enters the MVI loop instead of editing
                                        // state directly, so the selection change goes through
                                        // updateStateWithResult.
                                        processInput(ChangeSelectionEvent(tile.identifier))
                                    },
                                    it.action,
                                )
                            }
                        )
                    } ?: emptyList()
                )
            }

            is ActionResult -> {
                // Action results leave the state unchanged; they matter only to resultsToEffects.
                previousState
            }
        }.also {
            // Runs after every result, including ActionResult. If several tiles are initially
            // selected, the first one wins, and when none is selected savedId becomes null.
            savedId = it.list.firstOrNull { tile -> tile.selected }?.id
        }
    }

    override fun resultsToEffects(results: Observable<VehicleCaptureResult>): Observable<VehicleCaptureEffect> {
        return results.flatMap<VehicleCaptureEffect> { result ->
            when (result) {
                is ActionResult -> {
                    val action = result.action
                    val vars = Bundle().apply {
                        putBoolean(OPT_IN_KEY, result.optedIn)
                    }
                    // When toRender yields null, no effect is emitted for this result.
                    action.toRender(transformers, vars) {
                        // The rendered action's callback re-submits the same action with optedIn
                        // set to false, which yields another effect through this same path.
                        processInput(ActionEvent(result.action, false))
                    }?.let { Observable.just<VehicleCaptureEffect>(ActionEffect(it)) } ?: Observable.empty()
                }
                else -> Observable.empty()
            }
        }
    }

    override fun onCleared() {
        // Cancels any pending submission before the base class clears, so its success handler
        // cannot call processInput afterwards.
        disposable?.dispose()
        super.onCleared()
    }
}
