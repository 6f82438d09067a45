/*
 * Runs logout on every registered callback, ordered by execution bucket, and logs each one first
 * at debug level.
 */
package com.instacart.shopper.common

import com.google.common.collect.ImmutableSet
import com.instacart.shopper.log.Codeowner_sharedshopper_commonimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

class UserLogoutCallbackImpl(
    private val userLogoutCallbacks: ImmutableSet<UserLogoutCallback>
) : UserLogoutCallback {
    override fun logout() {
        // sortedBy is stable, so callbacks in the same bucket keep the set's iteration order.
        userLogoutCallbacks
            .sortedBy { it.logoutExecutionBucket() }
            .forEach {
                val team = Codeowner_sharedshopper_commonimpl.CODEOWNER
                // Uses the team's logger when a codeowner is set, else TimberLogger.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.d("Logging out ${it.javaClass.simpleName} with priority ${it.logoutExecutionBucket()}")
                it.logout()
            }
    }
}
