/*
 * Acts as an RxJava mapping function that hands the optional batch's value to the worker's with
 * builder for analytics.
 */
package com.instacart.shopper.scan

import com.instacart.shopper.api.analytics.ISAnalyticsDataBuilderIFace
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.functions.Function

class ISScanRepoApiImpl constructor(
  val worker: Any
) :
  Function<ISOptional<ISBatch>, Any> {

  /**
   * worker is untyped, so this cast throws ClassCastException unless worker implements
   * ISAnalyticsDataBuilderIFace; SendScanResultBuilder also requires it to be an
   * ISScanWorkerApiImpl.
   */
  override fun apply(value: ISOptional<ISBatch>): Any =
    (worker as ISAnalyticsDataBuilderIFace).with(value.value())
}
