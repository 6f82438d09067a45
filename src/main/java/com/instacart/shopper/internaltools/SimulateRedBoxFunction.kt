/*
 * Logs a SimulatedRedboxException through the owning team's logger, or the default TimberLogger
 * when no team is set, then returns a no-op content result.
 */
package com.instacart.shopper.internaltools

import com.instacart.shopper.log.Codeowner_sharedshopper_internal_toolsimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object SimulateRedBoxFunction : Function<InternalToolsEvent.SimulateRedBox, ISLce<InternalToolsResult>> {
    override fun apply(t: InternalToolsEvent.SimulateRedBox): ISLce<InternalToolsResult> {
        val team: Team? = Codeowner_sharedshopper_internal_toolsimpl.CODEOWNER
        // Use the owning team's logger when one is registered, otherwise the default logger
        val logger: Logger = if (team != null) {
            // The !! throws NullPointerException when the team has no entry in teamTimberLoggers.
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        // The exception adds its own is_life_a_simulation property, while is_from_logs is attached
        // here as a log value.
        logger.a(SimulatedRedboxException(), "Simulating RedBox", LogValue("is_from_logs", true))
        // ResultsToEffectsFunction maps NoOpResult to no effect, so nothing reaches the view.
        return ISLce.Content(InternalToolsResult.NoOpResult)
    }
}
