/*
 * Logs each handoff list state emission at verbose level and does nothing else with it.
 */
package com.instacart.shopper.handoff.customer

import com.instacart.shopper.log.Codeowner_sharedshopper_handoffimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Consumer

object ISPSHandoffListActivityHookVmConsumer : Consumer<ISLce<ISPSHandoffListVm.ISHandoffListVs>> {
    override fun accept(lce: ISLce<ISPSHandoffListVm.ISHandoffListVs>) {
        // Use the owning team's logger when one is registered
        val team = Codeowner_sharedshopper_handoffimpl.CODEOWNER
        // When a team is set, its logger is read from teamTimberLoggers, and the !! throws if the
        // map has no entry for that team; otherwise the shared TimberLogger is used.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.v("View State: $lce")
    }
}
