/*
 * Tracks a pick-to-light state for each product in a batch and drives a remote service that starts
 * and stops flashing shelf labels. Automated flash, manual flash and stop all follow one path.
 * Each marks the product Loading and calls the service on the IO dispatcher. It then records
 * analytics for each returned id, updates the shared state map and pushes a copy of it to
 * observers. Failures are logged, tracked, sent to the error stream and swallowed.
 * getFlashEnabledProducts fills the set of eligible products, and, with the toggle on, the flash
 * timings. Automated flashes only light products in that set, so it must succeed first.
 * observeFlashingLabels pairs state snapshots with a one-second ticker that drops Flashing entries
 * whose end time has passed.
 */
package com.instacart.shopper.picking.p2l

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.picking.p2l.models.LightNotResponding
import com.instacart.shopper.picking.p2l.models.StartFlashingLabelsResponse
import com.instacart.shopper.picking.p2l.models.StopFlashingLabelsResponse
import instacart.fulfillment.public_apis.shopper_esl_flash.v1.GetFlashEnabledProductsRequest
import instacart.fulfillment.public_apis.shopper_esl_flash.v1.ShopperEslFlashServiceApi
import instacart.fulfillment.public_apis.shopper_esl_flash.v1.StartFlashingLabelsRequest
import instacart.fulfillment.public_apis.shopper_esl_flash.v1.StopFlashingLabelsRequest
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.Duration
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle

internal class PickToLightRepositoryImpl(
    private val serviceApi: ShopperEslFlashServiceApi,
    private val analytics: PickToLightAnalyticsImpl,
    private val roulette: PickToLightRouletteImpl,
    private val ioCoroutineDispatcher: CoroutineDispatcher
) : PickToLightRepository {

    /**
     * Maps a product id to its current state; a missing key means idle. It is concurrent because
     * the IO coroutines, the io-scheduler ticker and isFlashing all touch it.
     */
    private val pickToLightStates = ConcurrentHashMap<Long, PickToLightState>()
    /**
     * Written in getFlashEnabledProducts and read in automatedFlashingLabel. This same instance is
     * what gets emitted to observers, so additions made later show up in sets they already hold.
     */
    private val availableP2lProducts = hashSetOf<Long>()

    /**
     * Holds copies of pickToLightStates. As a BehaviorSubject it replays the latest copy to new
     * subscribers, and it has none until emitNewUpdate first runs.
     */
    private val flashingSubject = BehaviorSubject.create<HashMap<Long, PickToLightState>>()
    private val availableP2lProductsSubject = BehaviorSubject.create<HashSet<Long>>()
    /**
     * Only subscribers present at the time of onNext receive an error; nothing is replayed.
     */
    private val errorStream = PublishSubject.create<Throwable>()
    private val productToShowAfterPickedToolTip = PublishSubject.create<Long>()

    /**
     * Flash timings in seconds. getFlashEnabledProducts overwrites them from the server only when
     * the toggle is on.
     */
    private var aisleAutoFlashTime: Long = 30
    private var manualFlashTime: Long = 30
    private var maxFlashTime: Long = 360

    override fun automatedFlashingLabel(
        productIds: List<Long>,
        warehouseLocationId: Long,
        batchId: Long,
        itemFlowType: ItemFlowType?,
        flashReason: FlashReason?
    ): Completable {
        val availableProducts = productIds.filter { availableP2lProducts.contains(it) }
        // With the toggle on: count × aisleAutoFlashTime, capped at maxFlashTime, so 4 products ×
        // 30 = 120 and 15 × 30 = 450 → 360. With it off: 30 for exactly one product, otherwise
        // 210, which includes zero products.
        val duration = if ((roulette.client as RouletteClient).evaluate(FeatureToggle("ful_ft_instore_p2l_m3"))) {
            (availableProducts.size * aisleAutoFlashTime).coerceAtMost(maxFlashTime)
        } else {
            if (availableProducts.size == 1) 30L else 210L
        }

        Timber.d("PickToLight - automated flash ${availableProducts.size} in $duration seconds")
        // rxSingle runs this block on ioCoroutineDispatcher only when the Completable is
        // subscribed; building it does nothing.
        return rxSingle(ioCoroutineDispatcher) {
            // Loading is set before the network call so observers can show a pending state while
            // the request runs.
            availableProducts.forEach { pickToLightStates[it] = PickToLightState.Loading() }
            emitNewUpdate()
            val response = serviceApi.StartFlashingLabels(
                StartFlashingLabelsRequest(
                    batch_id = batchId,
                    warehouse_location_id = warehouseLocationId,
                    product_ids = availableProducts,
                    duration = Duration.ofSeconds(duration)
                )
            )
            // If the server sends no duration, 30 seconds is used for both the end time and the
            // tracked seconds.
            StartFlashingLabelsResponse(
                response.acknowledged_product_ids,
                response.not_acknowledged_product_ids,
                response.duration?.seconds ?: 30L
            )
        }
            .flatMapCompletable { startFlashingResponse ->
                startFlashingResponse.acknowledgedProductIds.forEach {
                    analytics.trackStatusChange(
                        productId = it,
                        warehouseLocationId = warehouseLocationId,
                        batchId = batchId,
                        eslStatus = EslStatus.TURNED_ON,
                        statusChangeSource = StatusChangeSource.AUTOMATION,
                        itemFlowType = itemFlowType,
                        flashReason = flashReason,
                        secondsToFlash = startFlashingResponse.duration
                    )
                }
                startFlashingResponse.notAcknowledgedProductIds.forEach {
                    analytics.trackStatusChange(
                        productId = it,
                        warehouseLocationId = warehouseLocationId,
                        batchId = batchId,
                        eslStatus = EslStatus.ERROR,
                        statusChangeSource = StatusChangeSource.AUTOMATION,
                        itemFlowType = itemFlowType,
                        flashReason = flashReason,
                        secondsToFlash = startFlashingResponse.duration
                    )
                }
                // The end time is epoch millis: a 120-second duration gives now + 120000, after
                // which the ticker in observeFlashingLabels removes the entry.
                startFlashingResponse.acknowledgedProductIds.forEach {
                    pickToLightStates[it] = PickToLightState.Flashing(
                        (startFlashingResponse.duration * 1000) + Date().time
                    )
                }
                emitNewUpdate()
                // The acknowledged products are emitted first; removing the rejected ones then
                // produces a second snapshot.
                if (startFlashingResponse.notAcknowledgedProductIds.isNotEmpty()) {
                    errorStream.onNext(LightNotResponding())
                    startFlashingResponse.notAcknowledgedProductIds.forEach {
                        pickToLightStates.remove(it)
                    }
                    emitNewUpdate()
                }
                Completable.complete()
            }
            .doOnError { error ->
                Timber.e(error)
                // Every filtered product is tracked as ERROR with the locally computed duration,
                // since no server duration exists on this path.
                availableProducts.forEach {
                    analytics.trackStatusChange(
                        productId = it,
                        warehouseLocationId = warehouseLocationId,
                        batchId = batchId,
                        eslStatus = EslStatus.ERROR,
                        statusChangeSource = StatusChangeSource.AUTOMATION,
                        itemFlowType = itemFlowType,
                        flashReason = flashReason,
                        secondsToFlash = duration
                    )
                }
                // Clears the Loading marks set above so the products go back to idle.
                availableProducts.forEach { pickToLightStates.remove(it) }
                emitNewUpdate()
                errorStream.onNext(error)
            }
            .onErrorComplete()
    }

    override fun getFlashEnabledProducts(
        batchId: Long,
        warehouseLocationId: Long,
        productIds: List<Long>
    ): Completable {
        return rxCompletable(ioCoroutineDispatcher) {
            // With the toggle off, every requested id counts as eligible with no server call, and
            // the timings keep their current values.
            if (!(roulette.client as RouletteClient).evaluate(FeatureToggle("ful_ft_instore_p2l_m3"))) {
                availableP2lProducts.addAll(productIds)
                availableP2lProductsSubject.onNext(availableP2lProducts)
                return@rxCompletable
            }

            // Skips the network when all ids are already known. An empty productIds list also
            // lands here, because containsAll of an empty list is true.
            if (availableP2lProducts.containsAll(productIds)) {
                availableP2lProductsSubject.onNext(availableP2lProducts)
                return@rxCompletable
            }

            // query the endpoint in chunks of 100 products
            productIds.windowed(
                size = 100,
                step = 100,
                partialWindows = true
            ).forEach {
                // 250 ids give windows of 100, 100 and 50, one request each, run one after
                // another.
                val flashEnabledProductsResponse = serviceApi.GetFlashEnabledProducts(
                    GetFlashEnabledProductsRequest(
                        warehouse_location_id = warehouseLocationId,
                        product_ids = it,
                        batch_id = batchId
                    )
                )
                availableP2lProducts.addAll(flashEnabledProductsResponse.product_ids)
                // Each chunk's response overwrites the timings, so the last chunk's values win.
                aisleAutoFlashTime = flashEnabledProductsResponse.aisle_flashing_time
                maxFlashTime = flashEnabledProductsResponse.max_flashing_time
                manualFlashTime = flashEnabledProductsResponse.icon_click_flashing_time

                Timber.d("PickToLight - getFlashEnabledProducts: $flashEnabledProductsResponse")
            }
            // Reached only if every chunk succeeded. If one fails, ids from earlier chunks stay in
            // the set, but nothing is emitted and onErrorComplete swallows the error.
            availableP2lProductsSubject.onNext(availableP2lProducts)
        }.onErrorComplete()
    }

    override fun isFlashing(productId: Long): Boolean {
        // A product in Loading counts as not flashing.
        return pickToLightStates[productId] is PickToLightState.Flashing
    }

    override fun manualFlashingLabel(
        productId: Long,
        warehouseLocationId: Long,
        batchId: Long,
        itemFlowType: ItemFlowType,
    ): Completable {
        // Same flow as automatedFlashingLabel, but for one product with manualFlashTime as the
        // requested duration and no flash reason.
        return rxSingle(ioCoroutineDispatcher) {
            listOf(productId).forEach { pickToLightStates[it] = PickToLightState.Loading() }
            emitNewUpdate()
            Timber.d("PickToLight - manual flash $productId item in $manualFlashTime seconds")
            val response = serviceApi.StartFlashingLabels(
                StartFlashingLabelsRequest(
                    batch_id = batchId,
                    warehouse_location_id = warehouseLocationId,
                    product_ids = listOf(productId),
                    duration = Duration.ofSeconds(manualFlashTime)
                )
            )
            StartFlashingLabelsResponse(
                response.acknowledged_product_ids,
                response.not_acknowledged_product_ids,
                response.duration?.seconds ?: 30L
            )
        }
            .flatMapCompletable { startFlashingResponse ->
                startFlashingResponse.acknowledgedProductIds.forEach {
                    analytics.trackStatusChange(
                        productId = it,
                        warehouseLocationId = warehouseLocationId,
                        batchId = batchId,
                        eslStatus = EslStatus.TURNED_ON,
                        statusChangeSource = StatusChangeSource.MANUAL,
                        itemFlowType = itemFlowType,
                        flashReason = null,
                        secondsToFlash = startFlashingResponse.duration
                    )
                }
                startFlashingResponse.notAcknowledgedProductIds.forEach {
                    analytics.trackStatusChange(
                        productId = it,
                        warehouseLocationId = warehouseLocationId,
                        batchId = batchId,
                        eslStatus = EslStatus.ERROR,
                        statusChangeSource = StatusChangeSource.MANUAL,
                        itemFlowType = itemFlowType,
                        flashReason = null,
                        secondsToFlash = startFlashingResponse.duration
                    )
                }
                startFlashingResponse.acknowledgedProductIds.forEach {
                    pickToLightStates[it] = PickToLightState.Flashing(
                        (startFlashingResponse.duration * 1000) + Date().time
                    )
                }
                emitNewUpdate()
                if (startFlashingResponse.notAcknowledgedProductIds.isNotEmpty()) {
                    errorStream.onNext(LightNotResponding())
                    startFlashingResponse.notAcknowledgedProductIds.forEach {
                        pickToLightStates.remove(it)
                    }
                    emitNewUpdate()
                }
                Completable.complete()
            }
            .doOnError { error ->
                Timber.e(error)
                // On failure the tracked seconds are manualFlashTime, the requested value, since
                // no response exists.
                analytics.trackStatusChange(
                    productId = productId,
                    warehouseLocationId = warehouseLocationId,
                    batchId = batchId,
                    eslStatus = EslStatus.ERROR,
                    statusChangeSource = StatusChangeSource.MANUAL,
                    itemFlowType = itemFlowType,
                    flashReason = null, // no reason
                    secondsToFlash = manualFlashTime
                )
                // Drops the Loading mark so the product returns to idle.
                listOf(productId).forEach { pickToLightStates.remove(it) }
                emitNewUpdate()
                errorStream.onNext(error)
            }
            .onErrorComplete()
    }

    override fun observeAvailableP2lProducts(): Observable<HashSet<Long>> {
        // New subscribers get the current set at once, because the subject is a BehaviorSubject.
        return availableP2lProductsSubject.toFlowable(BackpressureStrategy.LATEST)
            .toObservable()
    }

    override fun observeFlashingErrorStream(): Observable<Throwable> {
        // A burst of errors yields only the last one, after 500 ms without another. For example,
        // LightNotResponding followed within 500 ms by a second error emits just the second.
        return errorStream
            .toFlowable(BackpressureStrategy.DROP)
            .toObservable()
            .debounce(500, TimeUnit.MILLISECONDS, Schedulers.computation())
    }

    override fun observeFlashingLabels(): Observable<HashMap<Long, PickToLightState>> {
        // combineLatest emits only after both sources have emitted. The ticker branch emits only
        // at tick 0, so output starts about one second after subscribing and then repeats each
        // flashingSubject snapshot. Each subscriber gets its own ticker that also prunes expired
        // entries.
        return Observable.combineLatest(
            flashingSubject.toFlowable(BackpressureStrategy.LATEST).toObservable(),
            Observable.interval(1, 1, TimeUnit.SECONDS, Schedulers.io()).flatMap { time ->
                val now = Date().time
                // An entry expires once now >= endTime; Loading entries never expire here.
                val expiredItems = pickToLightStates.filter { (_, info) ->
                    if (info is PickToLightState.Flashing) now >= info.endTime else false
                }
                if (expiredItems.keys.isNotEmpty()) {
                    expiredItems.keys.forEach {
                        pickToLightStates.remove(it)
                    }
                    emitNewUpdate()
                }
                // At tick 0 a snapshot is pushed before the tick is emitted, so flashingSubject
                // has a value even if no flash has run yet and the combined stream can start.
                if (time == 0L) {
                    emitNewUpdate()
                    Observable.just(time)
                } else {
                    Observable.empty()
                }
            },
            BiFunction<HashMap<Long, PickToLightState>, Any, HashMap<Long, PickToLightState>> { map, _ -> map }
        )
    }

    override fun observeProductToShowAfterPickedTooltip(): Observable<Long> {
        // Backed by a PublishSubject, so only current subscribers get the id.
        return productToShowAfterPickedToolTip
            .toFlowable(BackpressureStrategy.LATEST)
            .toObservable()
    }

    override fun stopFlashingLabels(
        productId: Long,
        warehouseLocationId: Long,
        batchId: Long,
        itemFlowType: ItemFlowType?,
        source: StatusChangeSource,
        reason: FlashReason?
    ): Completable {
        // This var is local to each call. It is set inside the coroutine before the Loading mark,
        // so both the success and error paths can put back what was there.
        var previousState: PickToLightState? = null
        return rxSingle(ioCoroutineDispatcher) {
            previousState = pickToLightStates[productId]
            listOf(productId).forEach { pickToLightStates[it] = PickToLightState.Loading() }
            emitNewUpdate()
            val response = serviceApi.StopFlashingLabels(
                StopFlashingLabelsRequest(
                    batch_id = batchId,
                    warehouse_location_id = warehouseLocationId,
                    product_ids = listOf(productId)
                )
            )
            StopFlashingLabelsResponse(
                response.acknowledged_product_ids,
                response.not_acknowledged_product_ids
            )
        }
            .flatMapCompletable { stopFlashingResponse ->
                Timber.d("PickToLight - stopFlashingResponse: $stopFlashingResponse")
                // TURNED_OFF if the server acknowledged any id, ERROR otherwise.
                val status = when (stopFlashingResponse.acknowledgedProductIds.isNotEmpty()) {
                    true -> EslStatus.TURNED_OFF
                    false -> EslStatus.ERROR
                }

                // stop requests carry no duration, so 0 is tracked
                analytics.trackStatusChange(
                    productId = productId,
                    warehouseLocationId = warehouseLocationId,
                    batchId = batchId,
                    eslStatus = status,
                    statusChangeSource = source,
                    itemFlowType = itemFlowType,
                    flashReason = reason,
                    secondsToFlash = 0
                )
                // Acknowledged ids are removed from the state map; an unacknowledged product gets
                // its earlier state back.
                stopFlashingResponse.acknowledgedProductIds.forEach {
                    pickToLightStates.remove(it)
                }
                if (!stopFlashingResponse.acknowledgedProductIds.contains(productId)) {
                    // When there was no earlier state, the entry is removed rather than left in
                    // Loading.
                    previousState?.let { pickToLightStates[productId] = it } ?: pickToLightStates.remove(productId)
                }
                emitNewUpdate()
                Completable.complete()
            }
            .doOnError { error ->
                Timber.e(error)
                analytics.trackStatusChange(
                    productId = productId,
                    warehouseLocationId = warehouseLocationId,
                    batchId = batchId,
                    eslStatus = EslStatus.ERROR,
                    statusChangeSource = source,
                    itemFlowType = itemFlowType,
                    flashReason = reason,
                    secondsToFlash = 0
                )
                // A restored Flashing state keeps its original end time, so the ticker still
                // expires it on schedule.
                previousState?.let { pickToLightStates[productId] = it } ?: pickToLightStates.remove(productId)
                emitNewUpdate()
                errorStream.onNext(error)
            }
            .onErrorComplete()
    }

    override fun updateProductToShowAfterPickedToolTip(productId: Long) {
        productToShowAfterPickedToolTip.onNext(productId)
    }

    private fun emitNewUpdate() {
        // A copy is emitted so snapshots already delivered do not change when the map is modified
        // later.
        flashingSubject.onNext(HashMap(pickToLightStates))
    }
}
