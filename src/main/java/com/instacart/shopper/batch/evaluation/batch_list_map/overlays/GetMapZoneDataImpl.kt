/*
 * Fetches map overlays from the incentives service and turns them into a stream of the overlays
 * whose timing window is active, combined with the map layer selections and an
 * ItemScanRouletteImpl built from this instance. OverlayCombiner is where this starts: each time
 * it is applied, it builds a new combineLatest and so issues a new request. Each overlay becomes
 * its own small stream of present or absent values, driven by timers on computationScheduler.
 * These streams are merged into one filtered list. A failed fetch is retried with exponential
 * backoff, and any error left over is logged and swallowed.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.overlays

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.cable_car.CableCarApi
import com.instacart.shopper.cable_car.PrivateChannel
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.lfw.map.layer.interactions.MapLayerInteractions
import com.instacart.shopper.location.LocationDependencyManager
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_evaluationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.item.scan.ItemScanRouletteImpl
import com.instacart.shopper.roulette.RouletteApi
import com.instacart.shopper.roulette.engagement.EngagementRouletteImpl
import com.instacart.shopper.rpc.RpcValidationException
import instacart.fulfillment.public_apis.incentives.v1.GetMapOverlaysRequest
import instacart.fulfillment.public_apis.incentives.v1.MapOverlay
import instacart.fulfillment.public_apis.incentives.v1.MapOverlaysServiceApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

/**
 * Several dependencies are internal rather than private, so they are visible within the module,
 * and the instance itself is passed to ItemScanRouletteImpl below.
 */
internal class GetMapZoneDataImpl constructor(
    private val service: MapOverlaysServiceApi,
    internal val locationDependencyManager: LocationDependencyManager,
    private val mapLayerInteractions: MapLayerInteractions,
    internal val cableCar: CableCarApi,
    private val trueTime: ISTrueTimeImpl,
    internal val computationScheduler: Scheduler,
    private val ioDispatcher: CoroutineDispatcher,
    internal val appLifecycle: AppLifecycle,
    internal val idsTransformer: IdsTransformerImpl,
    internal val roulette: EngagementRouletteImpl,
    internal val rouletteApi: RouletteApi
) {

  /**
   * Combines two flags with a logical AND and ignores the Unit argument, so a third stream acts
   * only as a trigger for re-evaluation; for example, true and false give false.
   */
  internal object CombineFlags : Function3<Boolean, Boolean, Unit, Boolean> {
    override fun apply(
        t1: Boolean,
        t2: Boolean,
        unit: Unit
    ): Boolean = t1 && t2
  }

  /**
   * Drops the message content and maps every private channel message to Unit, so a message stream
   * can serve as a Unit trigger.
   */
  internal object MessageTrigger : Function<PrivateChannel.Message, Unit> {
    override fun apply(message: PrivateChannel.Message): Unit = Unit
  }

  internal inner class OverlayCombiner :
      Function<Unit, Observable<*>> {
    /**
     * The Unit input carries no data; each call builds a new combined stream.
     */
    override fun apply(t: Unit): Observable<*> {
      return Observable.combineLatest(
          run {
                // The request is built with no fields set, and the suspend call runs on
                // ioDispatcher wrapped as a Single. Because of this, retryExponential repeats only
                // the network call and not the timing logic downstream.
                rxSingle(ioDispatcher) {
                  service.GetMapOverlays(GetMapOverlaysRequest())
                }
              }
              .retryExponential(scheduler = computationScheduler)
              .flatMapObservable { response ->
                if (response.map_overlays.isEmpty()) {
                  // combineLatest over an empty source list completes without emitting, so this
                  // case emits an empty list directly instead.
                  Observable.just(emptyList())
                } else {
                  // Each overlay's stream emits at once, so combineLatest produces a first list
                  // right away. It then emits a new list whenever any overlay appears or
                  // disappears, and absent entries are dropped.
                  response.map_overlays
                      .map { overlay ->
                        val timingRange = overlay.timing?.let { timing ->
                          val context = "Timing for overlay ID ${overlay.id}"
                          // A missing start or end throws inside the mapping and reaches doOnError
                          // below. It is not retried, because the retry sits above this step.
                          val startMillis = timing.start?.toEpochMilli()
                              ?: throw RpcValidationException(
                                  "Timing.start is required but was null", context)
                          val endMillis = timing.end?.toEpochMilli()
                              ?: throw RpcValidationException(
                                  "Timing.end is required but was null", context)
                          // This is an inclusive range of epoch milliseconds; an overlay with no
                          // timing is shown at all times.
                          startMillis..endMillis
                        }
                        if (timingRange == null) {
                          Observable.just(ISOptional(overlay))
                        } else {
                          // Emits the overlay only while its timing window is active.
                          val current = trueTime.safeNow().time
                          val start = timingRange.first
                          val end = timingRange.last
                          when {
                            // Before the window, the stream emits absent now, waits until start to
                            // emit the overlay, then waits end minus start to emit absent again.
                            // For example, a start 10 s ahead and an end 15 s ahead give absent at
                            // 0 s, present at 10 s and absent at 15 s; concat starts the second
                            // timer only after the first fires.
                            current < start -> {
                              Observable.concat(
                                  Observable.just(ISOptional(null)),
                                  Observable.timer(start - trueTime.safeNow().time,
                                      TimeUnit.MILLISECONDS, computationScheduler)
                                      .map { ISOptional(overlay) },
                                  Observable.timer(end - start, TimeUnit.MILLISECONDS,
                                      computationScheduler)
                                      .map { ISOptional(null) })
                            }
                            // Inside the window, the overlay is shown at once and hidden when end
                            // is reached; after the end, it is only ever absent.
                            trueTime.safeNow().time in timingRange -> {
                              Observable.concat(
                                  Observable.just(ISOptional(overlay)),
                                  Observable.timer(end - trueTime.safeNow().time,
                                      TimeUnit.MILLISECONDS, computationScheduler)
                                      .map { ISOptional(null) })
                            }
                            else -> Observable.just(ISOptional(null))
                          }
                        }
                      }
                      .let { overlays ->
                        Observable.combineLatest(overlays) { value: Array<Any> ->
                          value.filterIsInstance<ISOptional<MapOverlay>>()
                              .mapNotNull { it.value }
                        }
                      }
                }
              }
              .doOnError { e ->
                val team = Codeowner_sharedshopper_batch_evaluationimpl.CODEOWNER
                // Uses the team's logger from teamTimberLoggers when a code owner is set, and the
                // shared TimberLogger otherwise.
                val logger: Logger = if (team != null) {
                  teamTimberLoggers[team]!!
                } else {
                  TimberLogger
                }
                logger.e(e, "Failed to download map overlays")
              }
              .onErrorResumeNext { _: Throwable -> Observable.empty() },
          mapLayerInteractions.selections(),
          ItemScanRouletteImpl(this@GetMapZoneDataImpl)
      )
    }
  }
}
