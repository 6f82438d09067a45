package com.instacart.shopper.scan

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

/**
 * Sends the base scan params plus the match result and order item of the latest loaded item. The
 * relay holds the item the screen shows; until it has one, the params wait for it.
 */
class ISItemScanSendParamsEmitter(
  extras: Map<String, Any?>?,
  private val relay: BehaviorRelay<ISItemScanItemLoadedEvent>
) : ISBarcodeScanSendParamsEmitter {

  /** The intent's extras without their null values. */
  override val extras: Map<String, Any>? = extras?.filterValues { it != null } as Map<String, Any>?

  override fun sendParams(barcode: ISBarcode): Flowable<Map<String, Any>> =
    super.sendParams(barcode).flatMap { params ->
      relay.take(1)
        .toFlowable(BackpressureStrategy.LATEST)
        .map<Map<String, Any>> { event -> ItemScanMatchParamsMapper(barcode, event).apply(params.toMutableMap()) }
    }
}
