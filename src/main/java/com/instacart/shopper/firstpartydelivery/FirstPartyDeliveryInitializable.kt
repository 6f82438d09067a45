/*
 * Keeps the store's FirstPartyDeliveryState in step with the signed-in driver while the Dagger
 * graph exists. onCreateGraph subscribes to the driver stream and reduces it to distinct shopper
 * ids. For each id it builds a state, fetching contact-dispatch info only when the feature toggle
 * is on, and pushes that state into the store that FirstPartyDeliveryApiImpl reads. The
 * subscription lives in a SerialDisposable, which onDestroyGraph disposes.
 */
package com.instacart.shopper.firstpartydelivery

import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.log.Codeowner_sharedshopper_first_party_deliveryimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.whisk.WhiskRouletteImpl
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy

class FirstPartyDeliveryInitializable(
    private val driverRepoApi: ISDriverRepoApi,
    private val roulette: WhiskRouletteImpl,
    private val repository: FirstPartyDeliveryRepository,
    private val store: FirstPartyDeliveryStore
) : DaggerGraphCallback {

    private val disposable = SerialDisposable()

    override fun onCreateGraph() {
        // Use the team's logger when a code owner is set, otherwise the default one
        val team = Codeowner_sharedshopper_first_party_deliveryimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // switchMapSingle drops a fetch that is still running when a new shopper id arrives, so a
        // slow reply for an old id never overwrites the newer state. Errors that end the stream go
        // to the logger picked above.
        disposable.set(
            driverRepoApi.observeDriver()
                .mapNotNull()
                .map { it.id }
                .distinctUntilChanged()
                .switchMapSingle { shopperId ->
                    val shouldFetchFPDDriverInfo = roulette.client.evaluate(FeatureToggle("mp_shopper_delivery_first_party_contact_dispatch"))
                    // The toggle is read again for each new shopper id, not once at graph
                    // creation.
                    if (shouldFetchFPDDriverInfo.not()) {
                        // With the toggle off, the state carries only the shopper id.
                        Single.just(FirstPartyDeliveryState(shopperId = shopperId))
                    } else {
                        // Any error that reaches this point is replaced by the id-only state, so a
                        // failed fetch still updates the store and the driver stream stays
                        // subscribed.
                        repository.fetchContactDispatchInfo(shopperId)
                            .map { contactDispatchInfo -> FirstPartyDeliveryState(shopperId = shopperId, contactDispatch = contactDispatchInfo) }
                            .onErrorReturnItem(FirstPartyDeliveryState(shopperId = shopperId))
                    }
                }.doOnNext(store::update)
                .subscribeBy(onError = logger::e)
        )
    }

    override fun onDestroyGraph() {
        // Disposing the held subscription stops store updates. A later onCreateGraph can set a new
        // one, because the SerialDisposable itself is not disposed.
        disposable.get()?.dispose()
    }
}
