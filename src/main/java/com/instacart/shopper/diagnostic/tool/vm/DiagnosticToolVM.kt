/*
 * Drives the diagnostic tool screen as an MVI view model: UI events become results, results update
 * state, and some results also produce one-shot effects. eventToResults splits the event stream by
 * type. Screen loads go through LoadFunction, which fetches device status. Action, tab and close
 * events are reported to analytics first, and like dismiss events they become EffectResult
 * wrappers. resultsToEffects unwraps those wrappers, and updateStateWithResult changes state only
 * for ScreenLoadResult, so effects leave state untouched.
 */
package com.instacart.shopper.diagnostic.tool.vm

import com.instacart.shopper.device.status.manager.DeviceStatusObservable
import com.instacart.shopper.diagnostic.tool.DiagnosticToolAnalyticsImpl
import com.instacart.shopper.diagnostic.tool.EventProperty
import com.instacart.shopper.diagnostic.tool.api.DiagnosticToolRepoApiImpl
import com.instacart.shopper.diagnostic.tool.trackAction
import com.instacart.shopper.diagnostic.tool.vm.DiagnosticToolEffect.ActionClickedEffect
import com.instacart.shopper.diagnostic.tool.vm.DiagnosticToolEffect.Empty
import com.instacart.shopper.diagnostic.tool.vm.DiagnosticToolEvent.ActionClicked
import com.instacart.shopper.diagnostic.tool.vm.DiagnosticToolEvent.Close
import com.instacart.shopper.diagnostic.tool.vm.DiagnosticToolEvent.ScreenLoad
import com.instacart.shopper.diagnostic.tool.vm.DiagnosticToolEvent.TabClicked
import com.instacart.shopper.diagnostic.tool.vm.DiagnosticToolResult.EffectResult
import com.instacart.shopper.diagnostic.tool.vm.DiagnosticToolResult.ScreenLoadResult
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.mvi.MviVM

import io.reactivex.rxjava3.core.Observable

class DiagnosticToolVM(
    val deviceStatusManager: DeviceStatusObservable,
    val diagnosticToolRepo: DiagnosticToolRepoApiImpl,
    val locationClient: LocationClient,
    val analytics: DiagnosticToolAnalyticsImpl,
) : MviVM<DiagnosticToolEvent, DiagnosticToolResult, DiagnosticToolState, DiagnosticToolEffect>(
    DiagnosticToolState()
) {

    override fun eventToResults(events: Observable<DiagnosticToolEvent>): Observable<DiagnosticToolResult> {
        val screenLoads = events.ofType(ScreenLoad::class.java)
        // The ScreenLoad stream is passed into LoadFunction as well as flat-mapped, so each load
        // chain can see later ScreenLoad events; flatMap does not cancel a load already running
        // when a new one arrives.
        val result = screenLoads
            .flatMap(LoadFunction(vm = this, screenLoads))

        val dismiss = events.ofType(DiagnosticToolEvent.Dismiss::class.java)
            .map { EffectResult(DiagnosticToolEffect.Dismiss()) }

        val errorAction = events.ofType(ActionClicked::class.java)
            .map { event ->
                analytics.analyticsApi.trackAction(
                    "status_box_action_tapped",
                    mapOf(
                        EventProperty("type") to event.tabType,
                        EventProperty("text") to event.actionText
                    )
                )
                // Analytics records the tab type and action text, while the emitted effect carries
                // only the action URL for the view to open.
                EffectResult(ActionClickedEffect(event.actionUrl))
            }

        val tabClick = events.ofType(TabClicked::class.java)
            .map { event ->
                analytics.analyticsApi.trackAction(
                    "tab_tapped",
                    mapOf(EventProperty("type") to event.tabType)
                )
                // A tab tap only feeds analytics, but an Empty effect is still wrapped and reaches
                // the effect stream through EffectsMapper.
                EffectResult(Empty())
            }

        val close = events.ofType(Close::class.java)
            .map {
                analytics.analyticsApi.trackAction("close_action", emptyMap())
                // Close ends in the same Dismiss effect as a Dismiss event; the only difference is
                // the close_action analytics call.
                EffectResult(DiagnosticToolEffect.Dismiss())
            }

        return Observable.mergeArray(
            result,
            dismiss,
            errorAction,
            tabClick,
            close
        )
    }

    override fun resultsToEffects(result: Observable<DiagnosticToolResult>): Observable<DiagnosticToolEffect> {
        // concatMap keeps effects in the same order as the results that carried them.
        return result.concatMap(EffectsMapper)
    }

    override fun updateStateWithResult(
        currentState: DiagnosticToolState,
        result: DiagnosticToolResult
    ): DiagnosticToolState {
        // A load result builds a new state from isTabs and content rather than copying
        // currentState.
        return when (result) {
            is ScreenLoadResult -> DiagnosticToolState(
                isTabs = result.isTabs,
                content = result.content
            )
            is EffectResult -> currentState
        }
    }
}
