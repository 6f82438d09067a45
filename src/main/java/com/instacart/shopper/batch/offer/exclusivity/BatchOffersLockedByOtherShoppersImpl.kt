package com.instacart.shopper.batch.offer.exclusivity

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.cable_car.CableCarApi
import com.instacart.shopper.cable_car.observeMessages
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_offer_exclusivityimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.jakewharton.rxrelay3.BehaviorRelay
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged
import java.util.Calendar

class BatchOffersLockedByOtherShoppersImpl(
  /** CableCar for listening for websocket messages. */
  val cableCar: CableCarApi,
  /** Source of the current time that the locked_at timestamp of a lock is compared with. */
  val trueTime: ISTrueTimeImpl,
  moshi: Moshi,
  val driverRepoApi: ISDriverRepoApi,
  val cancelBlockedBatchOffer: BatchOfferBlockerImpl
) : MutableBatchOffersLockedByOtherShoppers {

  /** Current set of batch IDs locked by other shoppers. */
  private val relay = BehaviorRelay.createDefault(emptySet<Long>())
  /**
   * Built on first use, so no adapter is created until a message arrives.
   */
  private val adapter: JsonAdapter<BatchOfferExclusivityOperation> by lazy {
    moshi.adapter(BatchOfferExclusivityOperation::class.java)
  }
  /**
   * Keyed by zone ID. Entries are never removed, so later calls for a zone reuse its shared
   * stream.
   */
  private val cableCarSubscriptions = mutableMapOf<Long, Observable<Set<Long>>>()

  /** Adds [batchId] to the set of locked batches. */
  override fun add(batchId: Long) {
    // Adding an ID already present yields an equal set, which the distinct filter in batchIds
    // drops.
    relay.accept((relay.value ?: emptySet()) + batchId)
  }

  /** Removes [batchIds] from the set of locked batches. */
  override fun remove(batchIds: Set<Long>) {
    relay.accept((relay.value ?: emptySet()) - batchIds)
  }

  /**
   * Observes the IDs of batch offers locked by other shoppers.
   *
   * - Each zone ID in [batchIds] gets one shared subscription to the `batch_offer_exclusivity` CableCar channel.
   * - Add operations lock a batch unless the current shopper holds the lock or the lock is older than two minutes.
   * - Remove operations unlock a batch.
   */
  override fun batchIds(batchIds: Set<Long>): ObservableDistinctUntilChanged<Set<Long>, Set<Long>> {
    // Each element is used as a zone ID. The emitted set is the whole shared relay, not only
    // batches from these zones.
    return batchIds
      .map { zoneId ->
        // One shared subscription per zone.
        cableCarSubscriptions.getOrPut(zoneId) {
          // A new driver emission makes switchMap drop the previous channel subscription. share()
          // below lets all callers for a zone use one subscription, which ends when the last
          // subscriber leaves.
          driverRepoApi.observeDriver()
            .mapNotNull()
            .switchMap { driver ->
              cableCar.broadcastChannel
                .observeMessages("batch_offer_exclusivity", zoneId.toString())
                .doOnSubscribe {
                  val team = Codeowner_sharedshopper_batch_offer_exclusivityimpl.CODEOWNER
                  // Throws if the team has no registered logger.
                  val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                  logger.tag("batch-offer-exclusivity").d("Subscribed to batch_offer_exclusivity for zone ID $zoneId")
                }
                .doFinally {
                  val team = Codeowner_sharedshopper_batch_offer_exclusivityimpl.CODEOWNER
                  val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                  logger.tag("batch-offer-exclusivity").d("Unsubscribed from batch_offer_exclusivity for zone ID $zoneId")
                }
                .flatMap { it.json?.let { json -> Observable.just(json) } ?: Observable.empty() }
                .filter { it.containsKey("batch_id") && it.containsKey("action") }
                .flatMap { adapter.fromJsonValue(it)?.let { operation -> Observable.just(operation) } ?: Observable.empty() }
                .flatMap { operation -> cancelBlockedBatchOffer(operation) }
                // Apply the operation to the set of locked batch IDs.
                .doOnNext { operation ->
                  val currentStates = relay.value ?: emptySet()
                  val nextState = when (operation.action) {
                    BatchOfferExclusivityOperation.Action.Add -> when {
                      // A lock held by the current shopper never hides the offer from them.
                      operation.shopperId == driver.id -> currentStates
                      // Only locks made within the last two minutes count.
                      operation.lockedAt?.let { DateExt.add(trueTime.safeNow(), Calendar.MINUTE, -2).before(it) } == true -> {
                        currentStates + operation.batchId
                      }
                      else -> currentStates
                    }
                    // Removal applies whatever the lock's shopper or age.
                    BatchOfferExclusivityOperation.Action.Remove -> currentStates - operation.batchId
                    BatchOfferExclusivityOperation.Action.Unknown -> currentStates
                  }
                  // This stream emits nothing itself. Subscribers see changes only through the
                  // relay merged below.
                  relay.accept(nextState)
                }
                .flatMap { Observable.empty<Set<Long>>() }
            }
            .share()
        }
      }
      .let { Observable.fromIterable(it) }
      .flatMap { it }
      .let { Observable.merge(relay, it) }
      .let {
        // Merging the relay emits the current set at once, and equal consecutive sets are dropped.
        ObservableDistinctUntilChanged(it, Functions.identity<Set<Long>>(), ObjectHelper.equalsPredicate<Set<Long>>())
      }
  }
}
