/*
 * Lets a target through to routing only while the shared lifecycle latch is open, so one target
 * routes until a latch reset; each check is also logged at debug level.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.log.Codeowner_sharedshopper_omega_transitionerimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.OmegaTarget
import io.reactivex.rxjava3.functions.Predicate

class OmegaRouteLatchFilter(
    private val impl: OmegaStateHelperImpl,
    private val lifecycle: OmegaStateHelperImpl.OmegaStateTransitionerLifecycle
) : Predicate<OmegaTarget> {
    override fun test(state: OmegaTarget): Boolean {
        // Routing applies when auto-routing is configured or a move was called explicitly.
        val autoRouting = impl._config.autoRouting || impl.moveCalled
        val latched = when {
            // getAndSet claims the latch, so the first target sees false and later ones see true;
            // without routing the latch is only read.
            autoRouting -> lifecycle.latch.getAndSet(true)
            else -> lifecycle.latch.get()
        }
        val team: Team? = Codeowner_sharedshopper_omega_transitionerimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger
            .tag(":Omega:")
            .d(
                "OmegaStateTransitioner [OmegaState.Screen] Changed from [${impl.screen.value()}] to [${state.screen}]. AutoRouting [${!impl.moveCalled}] Latched [$latched]"
            )
        // Example: routing on and latch false passes and sets the latch, so the next target is
        // dropped.
        return autoRouting && !latched
    }
}
