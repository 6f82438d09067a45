/*
 * Called at subscription through the repo's Completable.defer, and chooses between a remote
 * sign-out and a local session-timeout path. In both cases the repo clears the credentials once
 * the returned Completable completes.
 */
package com.instacart.shopper.partner_pick.signin

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.partner_pick.PartnerPickAnalytics

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext

internal class PartnerPickSignOutSupplier(
    val signOutRemotely: Boolean,
    val repo: PartnerPickSignInRepoImpl,
) : Supplier<Completable> {

    override fun get(): Completable {
        if (signOutRemotely) {
            // Sends the sign-out request with allow_exceptions set to false and routes its errors
            // through PartnerPickSignOutErrorHandler, so a 401 still completes.
            return CompletableResumeNext(
                repo.endpoint.signOut(mapOf(Pair("allow_exceptions", false))),
                PartnerPickSignOutErrorHandler
            )
        }
        // No remote sign out: the session has timed out
        repo.analytics.analytics.track(
            AnalyticsEvent("partner_pick.associate", "session_timeout", PartnerPickAnalytics.properties, 4)
        )
        return CompletableEmpty.INSTANCE
    }
}
