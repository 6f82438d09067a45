/*
 * A Relay of optional OmegaMachine values that hands subscriptions and values to a lazily created
 * CachedRelay. Before each accepted value is passed on, it reports the state change to the Sentry
 * scope and the transition recorders. The previous machine is read from the cache, so recording
 * must happen before cacheRelay.accept replaces it. A null machine resets the recorders, a first
 * machine records its state with no previous screen, and a later machine also stops the transition
 * timer.
 */
package com.instacart.shopper.omega

import android.annotation.SuppressLint

import androidx.appcompat.view.ContextThemeWrapper

import com.instacart.shopper.app.quality.AppQualityOmegaTransitionRecorderImpl
import com.instacart.shopper.app.quality.ClearLastSuccessfulStateScopeCallback
import com.instacart.shopper.app.quality.LastSuccessfulStateScopeCallback
import com.instacart.shopper.common.ISOptional
import com.jakewharton.rxrelay3.Relay
import com.squareup.moshi.JsonAdapter

import io.reactivex.rxjava3.core.Observer
import io.sentry.Sentry

class OmegaMachineRelay(
    context: ContextThemeWrapper,
    jsonAdapter: JsonAdapter<OmegaMachine>,
    private val appQualityTransitionRecorder: AppQualityOmegaTransitionRecorderImpl,
    private val clientMonitoringTransitionRecorder: ClientMonitoringOmegaTransitionRecorderImpl
) : Relay<ISOptional<OmegaMachine>>() {

    /**
     * Created on first use; the lambda is false only for a machine whose id is "0". The value the
     * cache starts with is then recorded as a first state, and the !! requires the cache to
     * already hold a value.
     */
    internal val cacheRelay: CachedRelay<OmegaMachine> by lazy {
        CachedRelay(context, jsonAdapter, {
            it.id != "0"
        }).also { relay ->
            val optional: ISOptional<OmegaMachine> = relay.behaviorRelay.value!!
            recordOmegaStates(null, optional.value)
        }
    }

    @SuppressLint("RxLeakedSubscription", "CheckResult")
    override fun subscribeActual(observer: Observer<in ISOptional<OmegaMachine>>) {
        cacheRelay.subscribe(observer)
    }

    override fun accept(t: ISOptional<OmegaMachine>) {
        val omegaMachine = t.value

        // For an empty optional, the cached machine is not looked up and no previous machine is
        // passed.
        if (t.isEmpty()) {
            recordOmegaStates(null, omegaMachine)
        } else {
            // Reads the cached machine before accept overwrites it, so the previous and incoming
            // states can be compared.
            val optional: ISOptional<OmegaMachine> = cacheRelay.behaviorRelay.value!!
            recordOmegaStates(optional.value, omegaMachine)
        }

        cacheRelay.accept(t)
    }

    override fun hasObservers(): Boolean = cacheRelay.hasObservers()

    fun recordOmegaStates(previousMachine: OmegaMachine?, currentMachine: OmegaMachine?) {
        if (currentMachine == null) {
            // Machine cleared: reset the recorders
            Sentry.configureScope(ClearLastSuccessfulStateScopeCallback())
            // Clears the start time and disposes any pending long-transition subscription, so no
            // timing from the cleared machine carries into the next one.
            clientMonitoringTransitionRecorder.transitionStartTimestamp = null
            clientMonitoringTransitionRecorder.longTransitionDisposable?.dispose()
            clientMonitoringTransitionRecorder.longTransitionDisposable = null
            clientMonitoringTransitionRecorder.clientMonitoring.increment("omega.machine.clear", null)
        } else if (previousMachine == null) {
            // First machine state
            val currentState = currentMachine.findState(currentMachine.currentStateId, null)
            // No previous screen key is passed, because there is no earlier machine to take one
            // from.
            Sentry.configureScope(
                LastSuccessfulStateScopeCallback(
                    currentState,
                    currentMachine.id,
                    null,
                    true
                )
            )
        } else {
            val previousState = previousMachine.findState(previousMachine.currentStateId, null)
            val currentState = currentMachine.findState(currentMachine.currentStateId, null)
            Sentry.configureScope(
                LastSuccessfulStateScopeCallback(
                    currentState,
                    currentMachine.id,
                    previousState.screen?.key,
                    false
                )
            )
            // Receives the screens of both the previous and the current state.
            clientMonitoringTransitionRecorder.stopTransitionTimer(
                previousState.screen,
                currentState.screen
            )
        }
    }
}
