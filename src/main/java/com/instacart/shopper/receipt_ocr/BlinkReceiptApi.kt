/*
 * Defines the receipt OCR contract: recognition as an Observable of results, initialization as a
 * Single success flag, and an optional CPU power index. Provider builds an implementation from
 * Dependencies, which supply the feature toggle wrapper, a themed context and analytics.
 */
package com.instacart.shopper.receipt_ocr

import android.net.Uri
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.analytics.AnalyticsApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface BlinkReceiptApi {
    interface Dependencies {
        fun blinkReceiptRoulette(): BlinkReceiptRouletteImpl
        fun context(): ContextThemeWrapper
        fun analyticsApi(): AnalyticsApi
    }
    fun recognizeMaybe(
        currentOrderProductId: String,
        orderId: Long,
        expectedItemCount: Long,
        testImagesUris: List<Uri>
    ): Observable<ReceiptOcrResult>
    fun initOrError(showLoading: Boolean): Single<Boolean>
    fun ocrCpuPowerIndex(): Float?

    interface Provider {
        fun get(dependencies: Dependencies): BlinkReceiptApi
    }
}
