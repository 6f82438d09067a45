/*
 * Turns the app's foreground, connectivity and login streams into a stream of selfie-check
 * triggers. combineLatest waits until all three streams have emitted, then emits on every change.
 * scan compares each new state with the previous snapshot to classify the transition. switchMap
 * hands each classification to a fresh DynamicSelfieCheckRecoverySupplier and disposes the
 * previous one's subscription. hasTrackedInitialLaunch is shared with that supplier: the supplier
 * sets it when an INIT trigger reaches it, and until then every transition is classified as INIT.
 */
package com.instacart.shopper.selfie_checks.dynamic

import com.instacart.shopper.cable_car.CableCarApi
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.login.utils.LoginState
import com.instacart.shopper.network.NetworkConnectivityObserver
import com.instacart.shopper.roulette.RouletteApi
import com.instacart.shopper.selfie_checks.dynamic.analytics.DynamicSelfieCheckAnalyticsImpl
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function3
import java.util.concurrent.atomic.AtomicBoolean

class DynamicSelfieCheckObserverImpl(
  val selfieCheckRoulette: DynamicSelfieCheckRouletteImpl,
  val rouletteApi: RouletteApi,
  val cableCarApi: CableCarApi,
  val appLifecycle: AppLifecycle,
  val loginState: LoginState,
  val connectivityObserver: NetworkConnectivityObserver,
  val analytics: DynamicSelfieCheckAnalyticsImpl,
  val computationScheduler: Scheduler,
  val ioScheduler: Scheduler,
) : DynamicSelfieCheckObserver {

  /**
   * Read by the scan below and set only by the supplier, so it can flip between emissions on
   * different threads.
   */
  val hasTrackedInitialLaunch = AtomicBoolean(false)

  override fun observeDynamicSelfieChecks(): Observable<DynamicSelfieTrigger> {
    // scan with a seed emits the seed first, so a NONE trigger goes downstream before the first
    // real state.
    return Observable.combineLatest(
        appLifecycle.isForeground().distinctUntilChanged(),
        connectivityObserver.isConnectedAsync().distinctUntilChanged(),
        loginState.isLoggedIn().distinctUntilChanged(),
        Function3 { foreground: Boolean, connected: Boolean, loggedIn: Boolean ->
          Triple(foreground, connected, loggedIn)
        },
    )
        .scan(RecoverySnapshot(false, false, false, RecoveryType.NONE)) { accumulator, (foreground, connected, loggedIn) ->
          RecoverySnapshot(
              isForeground = foreground,
              isNetworkAvailable = connected,
              isLoggedIn = loggedIn,
              recoveryType = when {
                // Takes precedence over every other case. Example: until the supplier records
                // INIT, going from offline to online still yields INIT, not NETWORK.
                !hasTrackedInitialLaunch.get() -> RecoveryType.INIT
                // Being logged out now always yields NONE, even if the app also just came to the
                // foreground or reconnected.
                accumulator.isLoggedIn && !loggedIn -> RecoveryType.NONE // log out
                !accumulator.isLoggedIn && !loggedIn -> RecoveryType.NONE // still logged out
                !accumulator.isLoggedIn && loggedIn -> RecoveryType.LIFECYCLE // log in
                // Reached only when the user was logged in before and still is.
                !accumulator.isForeground && foreground -> RecoveryType.LIFECYCLE // foreground
                !accumulator.isNetworkAvailable && connected -> RecoveryType.NETWORK // network
                else -> RecoveryType.NONE
              }
          )
        }
        .map { it.recoveryType }
        .switchMap { type -> Observable.defer(DynamicSelfieCheckRecoverySupplier(this, type)) }
        .subscribeOn(ioScheduler)
  }
}
