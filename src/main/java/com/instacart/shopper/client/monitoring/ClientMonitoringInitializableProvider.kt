package com.instacart.shopper.client.monitoring

import android.os.Trace
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.roulette.RouletteApi
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Provider

/**
 * Initializes and shuts down the client monitoring SDK.
 *
 * - onCreateGraph(): Wait for driver + feature flags, then initialize SDK
 * - onDestroyGraph(): Shutdown SDK and clean up
 */
class ClientMonitoringInitializableProvider(
  private val roulette: ClientMonitoringRouletteImpl,
  private val rouletteApi: RouletteApi,
  private val driverRepoApi: ISDriverRepoApi,
  private val initializerProvider: Provider<ClientMonitoringInitializer>
) : DaggerGraphCallback {

  private val disposables = CompositeDisposable()
  private var initialized = false
  private var sdkInitialized = false

  override fun onCreateGraph() {
    Trace.beginSection("ClientMonitoring.init")
    try {
      // Later calls return without subscribing again. The finally block still ends the trace
      // section.
      if (initialized) return
      initialized = true

      // Wait for driver AND roulette to be ready, then initialize SDK
      disposables.add(
        driverRepoApi.observeDriver()
          .filter { it.isPresent() }
          .take(1)
          .flatMapCompletable {
            // The flags are awaited so that the enabled check below reads polled values, not
            // defaults.
            rouletteApi.awaitInitialPollComplete(withTimeout = false)
          }
          .onErrorComplete()
          .subscribe {
            // onErrorComplete swallows errors, so after a failure this block never runs and the
            // SDK stays uninitialized.
            if (roulette.isClientMonitoringEnabled()) {
              val initializer = initializerProvider.get()
              initializer.initialize()
              sdkInitialized = true
            }
          }
      )
    } finally {
      Trace.endSection()
    }
  }

  override fun onDestroyGraph() {
    // Shutdown only runs if initialize ran.
    if (sdkInitialized) {
      initializerProvider.get().shutdown()
    }

    // This cancels a wait still in progress. initialized is not reset, so a later onCreateGraph
    // does nothing.
    disposables.clear()
  }
}
