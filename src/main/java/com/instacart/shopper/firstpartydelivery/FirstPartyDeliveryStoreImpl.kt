package com.instacart.shopper.firstpartydelivery

import com.instacart.shopper.common.UserLogoutCallback
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.log.Codeowner_sharedshopper_first_party_deliveryimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.preferencestore.PreferenceStore
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Keeps the state in memory for synchronous reads and mirrors only the contact-dispatch part to
 * preferences.
 */
class FirstPartyDeliveryStoreImpl(
    private val prefs: PreferenceStore,
    private val driverProvider: DriverProvider,
    private val scheduler: Scheduler,
) : FirstPartyDeliveryStore, UserLogoutCallback {

    /**
     * Rebuilt from the cached driver and preferences on first use, not at construction (the graph
     * builds the store on the main thread at the start, where the cached driver's read would wait
     * for the database). A status other than "ELIGIBLE", including a missing one, gives
     * NotEligible. A missing phone becomes an empty string.
     */
    private val relay: BehaviorRelay<FirstPartyDeliveryState> by lazy {
      BehaviorRelay.createDefault(
        FirstPartyDeliveryState(
            shopperId = driverProvider.cachedDriver()?.id,
            contactDispatch = if (prefs.getString("KEY_1PD_CONTACT_DISPATCH_STATUS") == "ELIGIBLE") {
                ContactDispatchInfo.Eligible(prefs.getString("KEY_1PD_DISPATCH_PHONE").orEmpty())
            } else {
                ContactDispatchInfo.NotEligible
            }
        )
      )
    }

    private val persistDisposable = SerialDisposable()

    override fun update(state: FirstPartyDeliveryState) {
        // The relay is updated before saving, so current() shows the new state even while the
        // write is pending or if it fails.
        relay.accept(state)
        // The not-eligible branch removes the phone so an old number cannot be reloaded. shopperId
        // is never persisted.
        val saveInfo = when (val dispatch = state.contactDispatch) {
            is ContactDispatchInfo.Eligible -> prefs.setString("KEY_1PD_CONTACT_DISPATCH_STATUS", "ELIGIBLE")
                .andThen(prefs.setString("KEY_1PD_DISPATCH_PHONE", dispatch.dispatchPhoneNumber))
            else -> prefs.setString("KEY_1PD_CONTACT_DISPATCH_STATUS", "NOT_ELIGIBLE")
                .andThen(prefs.removeString("KEY_1PD_DISPATCH_PHONE"))
        }

        // Persistence errors go to the owning team's logger when one is set
        val logger: Logger = Codeowner_sharedshopper_first_party_deliveryimpl.CODEOWNER
            ?.let { teamTimberLoggers[it]!! }
            ?: TimberLogger

        // Setting the SerialDisposable disposes any earlier save that is still running, so only
        // the latest write is kept. Failures are logged only.
        persistDisposable.set(
            saveInfo.subscribeOn(scheduler)
                .subscribeBy(
                    onError = logger::e
                )
        )
    }

    override fun current(): FirstPartyDeliveryState {
        // The relay starts with a default value, so this holds a value.
        return checkNotNull(relay.value)
    }

    override fun logout() {
        // Resets to defaults with no shopper id and NotEligible. Replacing persistDisposable
        // cancels a pending save so it cannot rewrite the keys after removal.
        relay.accept(FirstPartyDeliveryState())
        val logger: Logger = Codeowner_sharedshopper_first_party_deliveryimpl.CODEOWNER
            ?.let { teamTimberLoggers[it]!! }
            ?: TimberLogger
        persistDisposable.set(
            Completable.mergeArray(
                prefs.removeString("KEY_1PD_DISPATCH_PHONE"),
                prefs.removeString("KEY_1PD_CONTACT_DISPATCH_STATUS")
            )
                .subscribeOn(scheduler)
                .subscribeBy(
                    onError = logger::e
                )
        )
    }
}
