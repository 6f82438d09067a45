/*
 * When the dependency graph is created, configures Braze and then keeps the Braze user in step
 * with the current driver. Each driver emission that passes the impersonation check calls
 * changeUser with that driver's spuid. The subscription lives in a SerialDisposable, and
 * onDestroyGraph disposes it.
 */
package com.instacart.shopper.braze

import android.os.Trace
import com.braze.Braze
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.internaltools.impersonation.Impersonator
import com.instacart.shopper.log.Codeowner_sharedshopper_brazeimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy

class BrazeInitializable(
    val brazeWrapper: BrazeWrapperImpl,
    val driverProvider: DriverProvider,
    val impersonator: Impersonator,
) : DaggerGraphCallback {

    val disposable = SerialDisposable()

    override fun onCreateGraph() {
        // The finally block closes this trace section even if initialization or the logger lookup
        // throws, so trace sections stay balanced.
        Trace.beginSection("Braze.init")
        try {
            // Braze must be configured first, because getInstance below relies on it.
            brazeWrapper.initialize()

            // Errors go to the code owner's team logger, or the default logger when no team is set
            val team: Team? = Codeowner_sharedshopper_brazeimpl.CODEOWNER
            // The !! requires teamTimberLoggers to hold an entry for the team; if it has none, a
            // NullPointerException is thrown.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

            // SerialDisposable.set disposes any earlier subscription, so calling this method again
            // replaces the subscription instead of adding another one.
            disposable.set(
                driverProvider
                    .observeDriver()
                    .mapNotNull()
                    .filter { !impersonator.isImpersonating() }
                    .doOnNext { driver ->
                        Braze
                            .getInstance(brazeWrapper.application)
                            .changeUser(driver.spuid)
                    }
                    .subscribeBy(onError = logger::e),
            )
        } finally {
            Trace.endSection()
        }
    }

    override fun onDestroyGraph() {
        // Only the inner subscription is disposed, so the SerialDisposable can still accept a new
        // one later. get() is null if no subscription was ever set.
        disposable.get()?.dispose()
    }
}
