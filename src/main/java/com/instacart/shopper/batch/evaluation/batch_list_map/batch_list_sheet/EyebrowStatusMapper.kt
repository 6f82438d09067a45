/*
 * Maps each online flag to an eyebrow stream. While online, it pairs the latest device statuses
 * with the latest batches data and maps each pair through the eyebrow mapper. While offline, it
 * emits one empty eyebrow.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.batch.evaluation.batch_list_map.repo.BatchesData
import com.instacart.shopper.common.ISOptional

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.Observables

internal class EyebrowStatusMapper(
  private val owner: BatchListSheetVM,
  private val batchesStream: Observable<BatchesData>
) : Function<Boolean, Observable<ISOptional<EyebrowData>>> {

  override fun apply(isOnline: Boolean): Observable<ISOptional<EyebrowData>> = when {
    isOnline -> {
      // combineLatest emits nothing until both streams have emitted once, and doOnError only logs,
      // so errors still reach subscribers.
      Observables.combineLatest(
        owner.deviceStatusManager.provideCurrentStatusAsync(),
        batchesStream
      )
        .map(EyebrowDataMapper(owner))
        .doOnError(EyebrowErrorLogger)
    }
    else -> Observable.just(ISOptional(null))
  }
}
