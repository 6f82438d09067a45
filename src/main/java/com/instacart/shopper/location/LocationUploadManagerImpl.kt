/*
 * Turns server tracking configs into a location-tracking state and uses that state to run a
 * foreground service and a location upload pipeline. Configs reach locationResponseRelay from
 * NeedsTracking checks, ReportLocations responses and the tracking override. Each config is paired
 * with recent batches to pick the on-batch or default config, then converted in
 * handleLocationConfiguration and published on serverStateRelay. That state, combined with
 * dependency, upload-condition and foreground streams, starts or stops the service, drives
 * NeedsTracking polling and gates uploads, whose responses feed back into the relay. Every
 * subscription is created in init and lives in one CompositeDisposable until shutdown.
 */
package com.instacart.shopper.location

import androidx.appcompat.view.ContextThemeWrapper
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.api.ext.subscribeIndefinitely
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.location.LocationUploadManager.ServerState
import com.instacart.shopper.log.Codeowner_sharedshopper_locationimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.login.utils.LoginState
import com.instacart.shopper.network.NetworkConnectivityObserver
import com.instacart.shopper.partner_pick.PartnerPickShiftCanReportLocation
import com.instacart.shopper.partner_pick.PartnerPickShiftCanReportLocationSupplier
import com.instacart.shopper.roulette.RouletteApi
import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import dagger.Lazy
import instacart.fulfillment.public_apis.locations.v1.LocationsServiceApi
import instacart.fulfillment.public_apis.locations.v1.NeedsTrackingRequest
import instacart.fulfillment.public_apis.locations.v1.ReportLocationsRequest
import instacart.fulfillment.public_apis.locations.v1.TrackingConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle
import java.util.Optional
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class LocationUploadManagerImpl(
  private val context: ContextThemeWrapper,
  private val locationClient: Lazy<LocationClient>,
  private val foregroundServiceManager: LocationForegroundService.Manager,
  private val appLifecycle: AppLifecycle,
  private val loginState: LoginState,
  locationTrackingOverride: LocationTrackingOverrideImpl,
  private val trueTime: ISTrueTimeImpl,
  private val batchRepo: ISBatchRepoApi,
  private val roulette: RouletteApi,
  private val locationsApi: LocationsServiceApi,
  private val networkConnectivityObserver: NetworkConnectivityObserver,
  private val locationDependencyManager: LocationDependencyManager,
  private val ioDispatcher: CoroutineDispatcher,
  private val ioScheduler: Scheduler,
  locationUploadCondition: LocationUploadConditionImpl,
  private val canReportLocation: PartnerPickShiftCanReportLocation,
  private val locationRoulette: LocationRouletteImpl
) : LocationUploadManager {
  /**
   * Holds every subscription made in init; shutdown clears it once, ending all pipelines together.
   */
  private val disposables = CompositeDisposable()
  /**
   * Makes shutdown run its body only for the first caller.
   */
  private val isShutdown = AtomicBoolean(false)
  /**
   * Manual check trigger from pollNeedsLocation; as a PublishRelay it drops triggers sent while
   * the NeedsTracking check stream is not subscribed to it.
   */
  private val pollNeedsLocationRelay = PublishRelay.create<Unit>()
  /**
   * Until the first response arrives, combineLatest with batches emits nothing, so the state stays
   * at its Disabled default.
   */
  private val locationResponseRelay = PublishRelay.create<LocationResponse>()
  /**
   * Starts Disabled, which is what first enables the NeedsTracking check; as a BehaviorRelay it
   * also gives handleLocationConfiguration and the override a current value to read.
   */
  private val serverStateRelay = BehaviorRelay.createDefault<ServerState>(ServerState.Disabled)
  data class LocationResponse(val defaultConfig: TrackingConfig, val onBatchConfig: TrackingConfig)
  init {
    locationLogger().d("Initializing LocationUploadManagerImpl")
    // Log the current state whenever it changes
    disposables += serverStateRelay.subscribeBy(
      onError = locationLogger()::e,
      onNext = { locationLogger().d("ServerState: $it") }
    )

    // Each time we get a new location config (from being assigned to a batch or from making contact with the server),
    // update the current location state
    disposables +=
      Observable
        .combineLatest(
          batchRepo.observeRecentBatches().onErrorReturnItem(emptyList()),
          locationResponseRelay,
          BiFunction { batches: List<*>, response: LocationResponse ->
            if (batches.isNotEmpty()) {
              // Any recent batch selects the on-batch config; a failing batch stream is treated as
              // an empty list, so the default config is used instead.
              response.onBatchConfig
            } else {
              response.defaultConfig
            }
          }
        )
        .subscribeBy(
          onError = locationLogger()::e,
          onNext = this::handleLocationConfiguration
        )
    // Whenever the server state is enabled, dependencies are configured, and uploads are enabled, start the foreground service, otherwise remove it
    disposables += 
      Observable
        .combineLatest(
          serverStateRelay.map { it is ServerState.Enabled },
          locationDependencyManager.observeAreDependenciesSatisfied(),
          locationUploadCondition.stream,
          Function3 { a: Boolean, b: Boolean, c: Boolean -> a && b && c }
        )
        .switchMap { needsLocation ->
          // Apply the latest value once the app is in the foreground
          appLifecycle.isForeground()
            .filter { it }
            .map { needsLocation }
        }
        .distinctUntilChanged()
        .subscribeBy(
          onError = locationLogger()::e,
          onNext = { needsLocation ->
            if (needsLocation) {
              // Values arriving while backgrounded are held by the foreground filter in switchMap
              // and applied on return to the foreground; distinctUntilChanged keeps repeated equal
              // values from restarting or re-stopping the service.
              foregroundServiceManager.start(context)
            } else {
              foregroundServiceManager.stop(context)
            }
          }
        )

    // Poll whether location is needed every hour while logged in
    disposables += loginState
      .isLoggedIn()
      .subscribeBy(
        onError = locationLogger()::e,
        onNext = { loggedIn ->
          if (loggedIn) {
            // Runs hourly only while the network is connected; KEEP leaves an already scheduled
            // job untouched when login emits true again, so its period is not reset.
            val customWorkRequest =
              PeriodicWorkRequest.Builder(PollNeedsLocationWorker::class.java, 1, TimeUnit.HOURS)
                .setConstraints(
                  Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                )
                .build()

            WorkManager.getInstance(context)
              .enqueueUniquePeriodicWork(
                "poll_needs_location",
                ExistingPeriodicWorkPolicy.KEEP,
                customWorkRequest
              )

          } else {
            // Uses the same unique name as the enqueue, so logging out cancels that exact job.
            WorkManager.getInstance(context).cancelUniqueWork("poll_needs_location")
          }
        }
      )

    // While the server state is disabled and uploads are allowed, ask the server whether location is needed
    disposables += Observable
      .combineLatest(
        serverStateRelay.map { it is ServerState.Disabled },
        locationUploadCondition.stream,
        BiFunction { a: Boolean, b: Boolean -> a && b }
      )
      .switchMap { shouldCheck ->
        if (shouldCheck) {
          // Emits each time foreground and connectivity are both true, plus any manual trigger;
          // leaving Disabled or losing the upload condition switches this off.
          Observables
            .combineLatest(
              appLifecycle.isForeground(),
              networkConnectivityObserver.isConnectedAsync()
            )
            .map { (isForegrounded, isConnected) -> isForegrounded && isConnected }
            .filter { it }
            .map { Unit }
            .mergeWith(pollNeedsLocationRelay)
        } else {
          // Once the state is Enabled, no further NeedsTracking checks are made.
          Observable.empty<Unit>()
        }
      }
      // Don't let the server get spammed with requests
      .throttleLatest(1, TimeUnit.MINUTES, ioScheduler)
      .switchMap {
        // After the one-minute throttleLatest, the first trigger passes at once and a burst within
        // the minute collapses into one trailing request; switchMap cancels a request still in
        // flight when a newer trigger arrives. Errors are swallowed by onErrorComplete, leaving
        // the state unchanged, and missing configs become an empty TrackingConfig().
        rxSingle(ioDispatcher) {
          locationsApi.NeedsTracking(NeedsTrackingRequest())
            .let { response ->
              LocationResponse(
                response.default_config ?: TrackingConfig(),
                response.on_batch_config ?: TrackingConfig()
              )
            }
        }.doOnSuccess(locationResponseRelay)
          .onErrorComplete()
          .toObservable()
      }
      .subscribeIndefinitely()

    // Upload any locations after roulette is initialized and location uploads are enabled
    disposables += roulette
      .awaitInitialPollComplete(false)
      .andThen(Observables.combineLatest(serverStateRelay, locationUploadCondition.stream))
      .switchMap { (serverState, isSatisfied): Pair<ServerState, Boolean> ->
        if (serverState is ServerState.Enabled && isSatisfied) {
          // Taken anew for each Enabled and allowed emission, so any new state restarts the
          // pipeline with a fresh baseline.
          val inceptionTimeMillis = trueTime.safeNow().time
          // replay().refCount() lets the stale filter and the displacement filter share one
          // upstream subscription.
          var locationObservable = locationClient.get()
            .observeLocationPassive()
            .replay()
            .refCount()

          // For any variant other than CONTROL, fixes older than the moment uploads were enabled
          // are dropped; with inception 10000 a fix at 9500 is logged and skipped.
          if ((locationRoulette.client as RouletteClient).evaluate(Features.newExperiment("ful_mf_android_use_latest_location")) != "CONTROL") {
            locationObservable =
              locationObservable.filter { location ->
                (location.timeMillis >= inceptionTimeMillis).also {
                  if (!it) {
                    locationLogger().d(
                      "Dropping stale location from upload.",
                      LogValue("location_time_millis", location.timeMillis),
                      LogValue("enabled_uploads_time_millis", inceptionTimeMillis)
                    )
                  }
                }
              }
          }

          // Only pass locations that are at least minDisplacementMeters away from the last passed one
          Observable.defer {
            // defer gives each subscription its own lastLocation, so a restarted pipeline does not
            // compare against the old one. Accepted fixes are then throttled to one per
            // minUploadIntervalMillis. After each one, an interval re-reads a single fresh fix
            // every maxUploadIntervalMillis and stamps it with trueTime. With 5000 and 60000,
            // uploads come at most every 5 s, and a silent device still reports every 60 s; a new
            // accepted fix restarts that timer.
            var lastLocation: Location? = null
            locationObservable.filter { location ->
              val previous = lastLocation
              // With minDisplacementMeters 50, the first fix passes, one 30 m from it is dropped,
              // and one 60 m from it passes and becomes the new reference.
              val hasMoved = previous == null ||
                LatLng(previous.latitude, previous.longitude).distanceTo(location.toLatLng()) >=
                serverState.minDisplacementMeters
              if (hasMoved) {
                lastLocation = location
              }
              hasMoved
            }
          }
            .throttleLatest(
              serverState.minUploadIntervalMillis,
              TimeUnit.MILLISECONDS,
              ioScheduler
            )
            .switchMap {
              // If a location isn't received within the server-specified interval, assume that the current location hasn't moved
              // relevant to the minDisplacementFilter
              Observable.interval(serverState.maxUploadIntervalMillis, serverState.maxUploadIntervalMillis, TimeUnit.MILLISECONDS, ioScheduler)
                .switchMap {
                  // Resubscribing for each emission to ensure that a single location is used, and to ensure the client has warmed up
                  locationClient.get()
                    .observeLocationPassive()
                    .replay()
                    .refCount()
                    .take(1)
                    .map { location ->
                      location.copy(
                        timeMillis = trueTime.safeNow().time
                      )
                    }
                }
                .startWithItem(it)
            }
        } else {
          // Leaving Enabled or losing the upload condition disposes the location subscriptions
          // through switchMap.
          Observable.empty<Location>()
        }
      }
      .concatMapEager { location: Location ->
        canReportLocation.rouletteApi
          .awaitInitialPollComplete(true)
          .andThen(Single.defer(PartnerPickShiftCanReportLocationSupplier(canReportLocation, location)))
          .toObservable()
          .filter { it }
          .flatMap {
            rxSingle(ioDispatcher) {
              try {
                // This is reached only after the partner-pick roulette poll completes and the
                // supplier returns true for this location; concatMapEager runs uploads
                // concurrently but emits results in location order.
                val request = ReportLocationsRequest(listOf(location.toProtoLocation()))

                val response = locationsApi.ReportLocations(request)
                Optional.of(
                  LocationResponse(
                    response.default_config ?: TrackingConfig(),
                    response.on_batch_config ?: TrackingConfig()
                  )
                )
              } catch (e: Throwable) {
                // Cancellation, direct or as the cause, becomes an empty result and is not
                // retried; other errors go to retryExponential(3), then onErrorComplete drops them
                // so the upload stream keeps running.
                if (e !is CancellationException && e.cause !is CancellationException) {
                  throw e
                }
                locationLogger().d("Cancellation exception for ReportLocations: $e")

                Optional.empty<LocationResponse>()
              }
            }.doOnSuccess { response: Optional<LocationResponse> ->
              if (response.isPresent) {
                // Each successful upload can change the tracking state, because its configs go
                // back through the batch selection.
                locationResponseRelay.accept(response.get())
              }
            }.ignoreElement()
              .retryExponential(3)
              .onErrorComplete()
              .toObservable<Unit>()
          }
      }
      .subscribeIndefinitely()

    // When the current require tracking status changes, configure the config relay with the override config
    disposables += locationTrackingOverride
      .needsTracking()
      .doOnNext { shouldTrack ->
        if (shouldTrack) {
          // A true override is applied only while Disabled, so the server's Enabled parameters are
          // not replaced by TrackingConfig defaults; a false override always disables.
          val isServerStateDisabled =
            serverStateRelay.value is ServerState.Disabled
          if (isServerStateDisabled) {
            locationResponseRelay.accept(
              LocationResponse(
                defaultConfig = TrackingConfig(needs_tracking = true),
                onBatchConfig = TrackingConfig(needs_tracking = true)
              )
            )
          }
        } else {
          locationResponseRelay.accept(
            LocationResponse(
              defaultConfig = TrackingConfig(needs_tracking = false),
              onBatchConfig = TrackingConfig(needs_tracking = false)
            )
          )
        }
      }
      .subscribeBy(
        onError = locationLogger()::e
      )
  }
  override fun pollNeedsLocation() {
    // This only takes effect while the NeedsTracking check stream is active and the one-minute
    // throttle lets it through.
    pollNeedsLocationRelay.accept(Unit)
  }

  /**
   * Returns the live relay itself, so callers can read its current value and observe every later
   * state.
   */
  override fun serverStates(): BehaviorRelay<ServerState> = this.serverStateRelay

  override fun shutdown() {
    if (isShutdown.getAndSet(true)) {
      // Don't double shutdown
      return
    }

    // The foreground service is stopped directly because the subscription that would stop it has
    // just been disposed.
    disposables.clear()
    foregroundServiceManager.stop(context)
  }

  /**
   * Synchronized so that the read-compare-accept below runs as one step when configs arrive from
   * different threads.
   */
  @Synchronized
  private fun handleLocationConfiguration(trackingConfig: TrackingConfig) {
    val newState =
      if (trackingConfig.needs_tracking) {
        // Second and third arguments convert seconds to milliseconds, for example
        // min_seconds_between_updates 5 becomes 5000L; frequency_millis passes through unchanged.
        ServerState.Enabled(
          trackingConfig.frequency_millis.toLong(),
          trackingConfig.min_seconds_between_updates * 1000L,
          1000L * trackingConfig.max_seconds_between_updates,
          trackingConfig.displacement_threshold.toDouble(),
          LocationRequest.Accuracy.HIGH
        )
      } else {
        ServerState.Disabled
      }

    // Equal states are not re-emitted, so the pipelines switched on this relay are not restarted
    // needlessly.
    if (serverStateRelay.value != newState) {
      serverStateRelay.accept(newState)
    }
  }
}

// Logger of the code owner team, or the default logger when there is none
private fun locationLogger(): Logger {
  val team: Team? = Codeowner_sharedshopper_locationimpl.CODEOWNER
  return if (team != null) {
    // The !! throws if teamTimberLoggers has no entry for a non-null team.
    teamTimberLoggers[team]!!
  } else {
    TimberLogger
  }
}
