/*
 * Polls the outage repository for as long as the app stays in the foreground. On foreground, the
 * polling loop starts only once the Completable from the roulette reader's completeIfEnabled
 * completes. Each update's returned number sets the wait before the next one. The one shared state
 * is the disposable held between the two callbacks, which onBackground uses to stop polling.
 */
package com.instacart.shopper.incident.outage.polling

import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.incident.outage.IncidentOutageRepository
import com.instacart.shopper.incident.outage.IncidentOutageRouletteReader
import com.instacart.shopper.incident.outage.logError
import dagger.Lazy
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

class IncidentOutageAppLifecycleListener(
  val incidentOutageRepository: IncidentOutageRepository,
  val scheduler: Scheduler,
  val incidentOutageRouletteReader: Lazy<IncidentOutageRouletteReader>,
) : AppLifecycle.Listener {

  private var disposable: Disposable? = null

  override fun onBackground() {
    // Disposing cancels any pending timer or in-flight update, and nulling lets the next
    // foreground start fresh.
    disposable?.dispose()
    disposable = null
  }

  override fun onForeground() {
    // Repeatedly updates from the server, waiting the returned number of seconds between updates.
    disposable = incidentOutageRouletteReader
      .get()
      .completeIfEnabled()
      .andThen(
        Single.defer {
          // Deferred so each repeat calls updateFromServer again instead of replaying one result.
          incidentOutageRepository
            .updateFromServer()
            .flatMap {
              // For example, a returned 30 waits 30 seconds on the given scheduler, then repeat
              // resubscribes for the next update.
              Single.timer(it, TimeUnit.SECONDS, scheduler)
            }
        }
          .toFlowable()
          .repeat()
      )
      .subscribeBy(onError = ::logError)
  }
}
