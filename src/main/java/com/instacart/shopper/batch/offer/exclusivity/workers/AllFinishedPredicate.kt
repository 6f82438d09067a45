/*
 * Passes a list of WorkInfo only when every entry has reached a finished state; an empty list
 * passes too.
 */
package com.instacart.shopper.batch.offer.exclusivity.workers

import androidx.work.WorkInfo
import io.reactivex.rxjava3.functions.Predicate

internal object AllFinishedPredicate : Predicate<List<WorkInfo>> {
  override fun test(t: List<WorkInfo>): Boolean {
    return t.all { it.state.isFinished }
  }
}
