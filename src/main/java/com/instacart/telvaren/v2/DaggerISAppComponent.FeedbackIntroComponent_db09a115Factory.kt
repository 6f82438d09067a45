package com.instacart.telvaren.v2

import com.instacart.shopper.log.LogValue
import com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsVM
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

class `DaggerISAppComponent$FeedbackIntroComponent_db09a115Factory`(
  @JvmField
  val iSAppComponentImpl: Any
) : Function<Any, Any> {
  /**
   * Error handler: logs the failure with the view model's batch, delivery and order item ids. It
   * then returns an empty observable, so nothing is emitted for this error.
   */
  override fun apply(value: Any): Any {
    val error = value as Throwable
    val viewModel = iSAppComponentImpl as SelectReplacementOptionsVM
    val errorLogger = viewModel.errorLogger
    val batchId = viewModel.batchIdObj.value
    // No extra log values are attached.
    val values = emptyArray<LogValue>()
    val deliveryId = viewModel.deliveryId
    errorLogger.log(orderItemId = viewModel.originalOrderItemId, batchId = batchId,
        deliveryId = deliveryId, message = "Auto-proceed trigger for comparing replacement options failed",
        throwable = error, logValues = *values)
    return ObservableEmpty.INSTANCE
  }
}
