/*
 * Records one-time info as seen, keeping seen ids in insertion order.
 */
package com.instacart.shopper.metrics.common.screen

import io.reactivex.rxjava3.core.Completable

interface MarkOneTimeInfoSeen {
    val markedSeenIds: LinkedHashSet<String>
    operator fun invoke(id: String): Completable
}
