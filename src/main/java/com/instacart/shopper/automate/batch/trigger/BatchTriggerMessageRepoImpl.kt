package com.instacart.shopper.automate.batch.trigger

import com.instacart.shopper.cable_car.CableCarApi
import com.instacart.shopper.cable_car.observeMessages
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Observable

/**
 * The moshi instance is public because the mapper builds its adapter from it.
 */
class BatchTriggerMessageRepoImpl(
    private val cableCar: CableCarApi,
    val moshi: Moshi,
) {

    /**
     * Follows the shopper's batch trigger topic while subscribed and emits the batch id of each
     * trigger message.
     */
    fun observeBatchTriggersFor(shopperId: String): Observable<Long> =
        cableCar.broadcastChannel.observeMessages("batch_triggers", shopperId)
            .doOnSubscribe(StartListeningConsumer(shopperId))
            .doOnDispose(StopListeningAction(shopperId))
            .flatMap(BatchTriggerMessageMapper(this))
}
