package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.camera.receipt.ocr.ReceiptCameraRoute
import com.instacart.shopper.camera.receipt.ocr.impl.ReceiptCameraActivity
import com.instacart.shopper.camera.receipt.ocr.impl.ReceiptCameraAnalytics
import com.instacart.shopper.camera.receipt.ocr.impl.ReceiptCameraVm
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.receipt_ocr.BlinkReceiptApiBinder

import dagger.internal.Preconditions
import dagger.internal.Provider

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Scope for the receipt camera screen. The delivery id may be null, and it is passed to
 * ReceiptCameraAnalytics as is.
 */
class `DaggerISAppComponent$ReceiptCameraComponentImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val orderDeliveryId: Long?,
  @JvmField val ocrCameraConfig: ReceiptCameraRoute.OcrCameraConfig,
  @JvmField val batchId: BatchId,
  activity: ReceiptCameraActivity?,
) {
  /**
   * Not wrapped in SingleCheck, so every get() builds a new ReceiptCameraVm with its own analytics
   * and binder.
   */
  @JvmField val receiptCameraVmProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val receiptCameraComponentImpl: `DaggerISAppComponent$ReceiptCameraComponentImpl`,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      // Schedulers.io() goes through checkNotNullFromProvides, so a null scheduler fails here
      // instead of inside the view model.
      return ReceiptCameraVm(iSAppComponentImpl.context(), BlinkReceiptApiBinder(),
        iSAppComponentImpl.currencyUtilImplProvider.get(),
        ReceiptCameraAnalytics(receiptCameraComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
          receiptCameraComponentImpl.batchId,
          receiptCameraComponentImpl.orderDeliveryId),
        Preconditions.checkNotNullFromProvides<Scheduler>(Schedulers.io()),
        receiptCameraComponentImpl.ocrCameraConfig) as T
    }
  }
}
