/*
 * Publishes the device's default-network online state as a shared RxJava stream of Booleans.
 * Subscribing registers a ConnectivityManager default-network callback and then emits an initial
 * value from the active network, and the callback's onAvailable and onLost push later changes.
 * Every emit is synchronized on the emitter so the initial check and the callback threads never
 * call onNext at once. The class subscribes to the stream itself when constructed, which keeps the
 * registration alive and logs each change until onDestroyGraph disposes that subscription.
 */
package com.instacart.shopper.network

import android.net.ConnectivityManager
import android.net.Network
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.log.Codeowner_sharedshopper_networkimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

internal class NetworkConnectivityObserverImpl(
  context: ContextThemeWrapper,
) : NetworkConnectivityObserver, DaggerGraphCallback {

  /**
   * May be null; every use is null-safe, so with no manager nothing is registered and the stream
   * emits a single false.
   */
  private val connectivityManager: ConnectivityManager? =
    ContextCompat.getSystemService(context, ConnectivityManager::class.java)

  /**
   * replay(1).refCount() shares one registration across subscribers and gives late subscribers the
   * latest value. distinctUntilChanged drops repeated values from the callback and from the
   * initial check.
   */
  private val stream: Observable<Boolean> = createNetworkCallback()
    .subscribeOn(Schedulers.io())
    .unsubscribeOn(Schedulers.io())
    .distinctUntilChanged()
    .replay(1)
    .refCount()

  init {
    teamLogger().d("$this: init() called")
  }

  /**
   * Property initializers run in declaration order, so stream must stay declared above this line
   * or it would still be null here.
   */
  private val disposable: Disposable? = stream
    .observeOn(Schedulers.io())
    .subscribeBy(
      onError = teamLogger()::e,
      onNext = ::onConnectivityChange,
    )

  override fun isConnectedAsync(): Observable<Boolean> = stream

  override fun onDestroyGraph() {
    teamLogger().d("$this: onDestroyGraph() called")
    // Drops only this class's own subscriber; refCount unregisters the callback once callers of
    // isConnectedAsync have disposed too.
    disposable?.dispose()
  }

  private fun onConnectivityChange(state: Boolean) {
    teamLogger().i("$this: network connection is online: $state")
  }

  private fun ObservableEmitter<Boolean>.registerNetworkCallback() {
    val callback = NetworkCallback(this@registerNetworkCallback)

    // A registration failure is logged and does not error the stream, which still emits the
    // initial check.
    try {
      connectivityManager?.registerDefaultNetworkCallback(callback)
      teamLogger().i("$this: registerNetworkCallback called")
    } catch (e: IllegalArgumentException) {
      teamLogger().e(e, "Received exception while registering network callback")
      unregisterNetworkCallback(callback)
    } catch (e: Throwable) {
      teamLogger().e(e, "Received exception while registering network callback")
      unregisterNetworkCallback(callback)
    }

    // Runs when the last subscriber leaves the refCount, on the io scheduler because of
    // unsubscribeOn.
    this.setCancellable {
      unregisterNetworkCallback(callback)
    }
  }

  private fun unregisterNetworkCallback(callback: NetworkCallback) {
    try {
      connectivityManager?.unregisterNetworkCallback(callback)
      teamLogger().i("$this: unregisterNetworkCallback called")
    } catch (e: IllegalArgumentException) {
      teamLogger().e(e, "Received exception while unregistering network callback")
    } catch (e: Throwable) {
      teamLogger().e(e, "Received exception while unregistering network callback")
    }
  }

  private fun createNetworkCallback(): Observable<Boolean> {
    return Observable.create { emitter: ObservableEmitter<Boolean> ->
      emitter.registerNetworkCallback()
      synchronized(emitter) {
        val defaultNetwork = connectivityManager?.activeNetwork
        // For example, a network whose link properties name the interface "wlan0" counts as
        // online, and one with no link properties counts as offline.
        if (defaultNetwork != null && defaultNetwork.isActive()) {
          emitter.onNext(true).also {
            teamLogger().i("$this createNetworkCallback() onActive network available: $defaultNetwork")
          }
        } else {
          emitter.onNext(false).also {
            teamLogger().i("$this createNetworkCallback() onActive network unavailable: $defaultNetwork")
          }
        }
      }
    }
  }

  private fun Network.isActive(): Boolean {
    return connectivityManager?.getLinkProperties(this)?.interfaceName?.isNotBlank() == true
  }

  /**
   * Implementation of the [android.net.ConnectivityManager.NetworkCallback] class.
   */
  private class NetworkCallback(private val emitter: ObservableEmitter<Boolean>) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
      teamLogger().i("$this onAvailable triggered, network online")
      // Lock shared with the initial check in createNetworkCallback.
      synchronized(emitter) { emitter.onNext(true) }
    }

    override fun onLost(network: Network) {
      teamLogger().i("$this onLost triggered, network offline")
      synchronized(emitter) { emitter.onNext(false) }
    }
  }
}

// Logger of the code owner team, falling back to the default logger.
private fun teamLogger(): Logger {
  // With no code-owner team, logs go to TimberLogger; a team missing from teamTimberLoggers throws
  // on the non-null assertion.
  val team: Team? = Codeowner_sharedshopper_networkimpl.CODEOWNER
  return if (team != null) teamTimberLoggers[team]!! else TimberLogger
}
