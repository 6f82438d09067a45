/*
 * Watches the driver repository and, each time a new positive driver id appears, passes it as a
 * string to the identity event service so that any pending auth is flushed against that account.
 * The subscription is held in a SerialDisposable. It is started in onCreateGraph and disposed in
 * onDestroyGraph, so it only lives while the graph exists.
 */
package com.instacart.shopper.identity

import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.log.Codeowner_sharedshopper_identityimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy

class IdentityDriverObserver constructor(
    val driverRepoApi: ISDriverRepoApi,
    val identityEventService: IdentityEventService
) : DaggerGraphCallback {
    val disposable = SerialDisposable()

    override fun onCreateGraph() {
        // Errors go to the identity team's logger, or the default logger when no team is set
        val team = Codeowner_sharedshopper_identityimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // SerialDisposable.set disposes any earlier subscription, so calling onCreateGraph twice
        // leaves only one observer running.
        disposable.set(
            driverRepoApi.observeDriver()
                .mapNotNull()
                .map { it.id }
                .filter { it > 0 }
                .distinctUntilChanged()
                .doOnNext {
                    // Because of distinctUntilChanged, a driver with id 42 emitted twice in a row
                    // is flushed once, as "42". Ids of 0 or below never reach this line.
                    identityEventService.flushPendingAuth(it.toString())
                }
                .subscribeBy(onError = logger::w)
        )
    }

    override fun onDestroyGraph() {
        disposable.get()?.dispose()
    }
}
