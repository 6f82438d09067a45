/*
 * Logs a warning for CableCar failures, sending it to the codeowner team's logger when one is set
 * and to TimberLogger otherwise.
 */
package com.instacart.shopper.cable_car

import com.instacart.cablecar.SerializationException
import com.instacart.shopper.log.Codeowner_sharedshopper_cable_carimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

class CableCarLoggerImpl {

    fun log(msg: String, ex: SerializationException?) {
        // Only an onFailure message or a present exception is logged; any other call does nothing.
        if (msg == "onFailure" || ex != null) {
            val team: Team? = Codeowner_sharedshopper_cable_carimpl.CODEOWNER
            // The map must hold an entry for the team, or !! throws.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w(ex, "CableCar failed with message $msg")
        }
    }
}
