package com.instacart.shopper.login.phone_change

import com.instacart.shopper.log.Codeowner_sharedshopper_login_phone_number_changeimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

/**
 * If CODEOWNER is set but teamTimberLoggers has no entry for it, the !! throws
 * NullPointerException.
 */
fun logger(): Logger {
    // A registered team must have its logger; without a team the default logger is used.
    return Codeowner_sharedshopper_login_phone_number_changeimpl
        .CODEOWNER
        ?.let { teamTimberLoggers[it]!! }
        .let { it ?: TimberLogger }
        .tag("phone_number_Change")
}
