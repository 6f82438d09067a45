/*
 * Serves as the resume function for the remote sign-out call in PartnerPickSignOutSupplier and
 * decides, for each error, whether sign-out still counts as done.
 */
package com.instacart.shopper.partner_pick.signin

import com.instacart.shopper.core.errors.isUnauthorizedException
import com.instacart.shopper.log.Codeowner_sharedshopper_partner_pickimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty

// A 401 on sign out is logged and treated as a completed sign out
internal object PartnerPickSignOutErrorHandler : Function<Throwable, Completable> {

    override fun apply(throwable: Throwable): Completable {
        if (throwable.isUnauthorizedException()) {
            val team: Team? = Codeowner_sharedshopper_partner_pickimpl.CODEOWNER
            // Logs through the team's registered Timber logger when a codeowner team is set, and
            // through the default TimberLogger otherwise; the !! throws if teamTimberLoggers has
            // no logger for that team.
            val logger: Logger = if (team != null) {
                teamTimberLoggers[team]!! as TimberLogger
            } else {
                TimberLogger
            }
            logger.w("partner pick signout 401")
            return CompletableEmpty.INSTANCE
        }
        // Any other error passes through, so the sign-out Completable fails and the repo's
        // doOnComplete credential clearing never runs.
        return Completable.error(throwable)
    }
}
