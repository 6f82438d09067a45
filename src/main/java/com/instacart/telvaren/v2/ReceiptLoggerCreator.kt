package com.instacart.telvaren.v2

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.delivery.receipt.ReceiptLogger
import com.instacart.shopper.delivery.receipt.ReceiptLoggerImpl
import com.instacart.shopper.receipt_ocr.BlinkReceiptRouletteImpl

class ReceiptLoggerCreator(
    val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
) : ReceiptLogger.Factory {
                    override fun create(
                        batchId: Long,
                        orderDeliveryId: Long
                    ): ReceiptLoggerImpl {
                        val iSAppComponentImpl = provider.iSAppComponentImpl
                        // The analytics provider is cast to AnalyticsApi, and a new
                        // BlinkReceiptRouletteImpl wraps the roulette client on every call. Both
                        // ids are passed on unchecked.
                        return ReceiptLoggerImpl(
                            batchId,
                            orderDeliveryId,
                            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
                            BlinkReceiptRouletteImpl(
                        iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
                    )
                        )
                    }
                }
