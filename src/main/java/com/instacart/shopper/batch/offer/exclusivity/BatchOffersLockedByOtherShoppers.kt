/*
 * Contract for observing which batch offers other shoppers have locked, with repeated identical
 * sets suppressed.
 */
package com.instacart.shopper.batch.offer.exclusivity

import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged

interface BatchOffersLockedByOtherShoppers {

  fun batchIds(batchIds: Set<Long>): ObservableDistinctUntilChanged<Set<Long>, Set<Long>>
}
