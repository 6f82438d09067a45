/*
 * Fallback implementation: recognition emits one Skip result marked as insufficient battery,
 * carrying the test image count, initialization reports false, and no CPU power index exists.
 */
package com.instacart.shopper.receipt_ocr

import android.net.Uri
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

object BlinkReceiptApiStub : BlinkReceiptApi {
    override fun recognizeMaybe(
        currentOrderProductId: String,
        orderId: Long,
        expectedItemCount: Long,
        testImagesUris: List<Uri>
    ): Observable<ReceiptOcrResult> {
        // For example, three test URIs yield Skip with imageCount 3.
        return Observable.just(ReceiptOcrResult.Skip(batterySufficient = false, imageCount = testImagesUris.size))
    }

    override fun initOrError(showLoading: Boolean): Single<Boolean> {
        return Single.just(false)
    }

    override fun ocrCpuPowerIndex(): Float? = null
}
