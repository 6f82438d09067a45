/*
 * Action that warns with the screen's key and clears the recorder's longTransitionDisposable, so a
 * later stopTransitionTimer has no timer to dispose. It leaves the start timestamp set, so the
 * eventual timing is still reported.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.log.Codeowner_sharedshopper_omegaimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.functions.Action

class LongTransitionTimeoutAction(
    private val screen: OmegaState.Screen,
    private val impl: ClientMonitoringOmegaTransitionRecorderImpl
) : Action {
    override fun run() {
        val team = Codeowner_sharedshopper_omegaimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.w("omega.long_transition_10s", LogValue("from_screen", screen.keyOrDefault()))
        impl.longTransitionDisposable = null
    }
}
