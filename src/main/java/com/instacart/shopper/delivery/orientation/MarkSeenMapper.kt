/*
 * Turns the stored seen-batch set into a write: a batch already present completes at once;
 * otherwise the set plus the batch ID as a string is saved under the seen-batches key.
 */
package com.instacart.shopper.delivery.orientation

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class MarkSeenMapper(
  private val batchId: Long,
  private val prefImpl: DeliveryOrientationPrefImpl
) : Function<ISOptional<Set<String>>, Completable> {
  override fun apply(t: ISOptional<Set<String>>): Completable {
    val seenBatches = t.value ?: setOf()

    if (seenBatches.contains(batchId.toString())) return Completable.complete()

    return prefImpl.preferenceStore.setStringSet("delivery_return2_orientation_policy", seenBatches + batchId.toString())
  }
}
