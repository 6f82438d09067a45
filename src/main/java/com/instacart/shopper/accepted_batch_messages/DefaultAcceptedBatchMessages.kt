/*
 * Keeps only the latest message in a relay that starts empty and replays its current value to each
 * new subscriber. commit replaces that value, and clear empties it.
 */
package com.instacart.shopper.accepted_batch_messages

import com.instacart.shopper.common.ISOptional
import com.jakewharton.rxrelay3.BehaviorRelay

import io.reactivex.rxjava3.core.Observable

internal class DefaultAcceptedBatchMessages : AcceptedBatchMessages {

    private val relay = BehaviorRelay.createDefault<ISOptional<AcceptedBatchMessages.Config>>(ISOptional(null))

    override fun commit(config: AcceptedBatchMessages.Config) {
        relay.accept(ISOptional(config))
    }

    override fun stream(batchId: Long): Observable<AcceptedBatchMessages.Config> {
        // Empty values and other batches are skipped: a Config with batchId 7 reaches stream(7)
        // but not stream(8).
        return relay.filter { it.isPresent() && it.value().batchId == batchId }.map { it.value() }
    }

    override fun clear() {
        relay.accept(ISOptional(null))
    }
}
