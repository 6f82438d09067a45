/*
 * Stops the transition timer from the given state's screen to the screen of the local machine's
 * current state.
 */
package com.instacart.shopper.omega

import io.reactivex.rxjava3.functions.Action

class StopTransitionTimerAction(
    private val impl: OmegaEngineImpl,
    private val state: OmegaState<*>,
) : Action {
    override fun run() {
        // Null when the cached relay value holds no machine; the !! throws if the relay has no
        // value yet.
        val toScreen: OmegaState.Screen? = impl.localMachine.cacheRelay.behaviorRelay.value!!.value
            ?.let { machine -> findState(machine, machine.currentStateId, null).screen }
        val fromScreen = state.screen
        impl.clientMonitoringTransitionRecorder.stopTransitionTimer(
            fromScreen,
            toScreen
        )
    }
}
