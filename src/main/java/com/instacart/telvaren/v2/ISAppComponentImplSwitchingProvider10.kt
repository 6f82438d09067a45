package com.instacart.telvaren.v2

import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.receipt.DeliveryReceiptApi
import com.instacart.shopper.delivery.receipt.DeliveryReceiptApiImpl
import com.instacart.shopper.delivery.receipt.ReceiptLogger
import com.instacart.shopper.receipt_ocr.BlinkReceiptApiBinder

import instacart.fulfillment.public_apis.receipt_recognition.v1.ReceiptRecognitionServiceApi

class `DaggerISAppComponent$ISAppComponentImpl$SwitchingProvider$DeliveryReceiptApiFactory`(
  @JvmField val switchingProvider: `DaggerISAppComponent$ISAppComponentImpl`.SwitchingProvider<*>
) : DeliveryReceiptApi.Factory {
  /**
   * firstId and secondId pass through in this order. Both are Long, so swapping them at a call
   * site still compiles. A new BlinkReceiptApiBinder and a new recognition client are built on
   * every call.
   */
  override fun create(firstId: Long, secondId: Long): DeliveryReceiptApiImpl =
      DeliveryReceiptApiImpl(firstId, secondId,
      switchingProvider.iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
      BlinkReceiptApiBinder(), switchingProvider.iSAppComponentImpl.moshiSerializer(),
      switchingProvider.iSAppComponentImpl.factoryImplProvider2.get() as ReceiptLogger.Factory,
      switchingProvider.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
          .create(ReceiptRecognitionServiceApi::class.java, emptyMap()),
      ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher())
}
