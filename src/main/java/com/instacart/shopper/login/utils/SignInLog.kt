/*
 * Logs a successful login with its method, using the owning team's logger when one is registered
 * and the default Timber logger otherwise.
 */
package com.instacart.shopper.login.utils

import com.instacart.shopper.log.Codeowner_sharedshopper_login_utilspublic
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

internal fun logSuccessfulLogin(method: LoginMethod) {
    // Log through the owning team's logger when one is registered
    val team = Codeowner_sharedshopper_login_utilspublic.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    // The method's raw string appears both in the message and as a structured "type" value.
    logger.i("login success [type: ${method.raw}]", LogValue("type", method.raw))
}
