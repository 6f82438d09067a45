/*
 * Forwards every BlinkReceiptApi call to an implementation that is resolved lazily on first use.
 * The provider singleton is read through its static INSTANCE field, and the implementation is
 * built with Dependencies required from ComponentHolder. If either step throws, the failure is
 * logged and BlinkReceiptApiStub serves all later calls.
 */
package com.instacart.shopper.receipt_ocr

import android.net.Uri
import com.instacart.shopper.log.Codeowner_sharedshopper_receipt_ocrpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.scopes.ComponentHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class BlinkReceiptApiBinder : BlinkReceiptApi {
    // The implementation is looked up by reflection; the stub is used when it can't be loaded
    private val provider: BlinkReceiptApi.Provider by lazy {
        val providerClass = Class.forName("com.instacart.shopper.receipt_ocr.BlinkReceiptApiImplProvider")
        val field = providerClass.getField("INSTANCE")
        field.get(null) as BlinkReceiptApi.Provider
    }

    private val blinkReceiptApi: BlinkReceiptApi by lazy {
        try {
            // Reading provider here runs the reflective lookup inside this try, so a missing class
            // or field is caught too.
            provider.get(ComponentHolder.requireComponent(BlinkReceiptApi.Dependencies::class.java))
        } catch (ex: Throwable) {
            val team = Codeowner_sharedshopper_receipt_ocrpublic.CODEOWNER
            // Logs through the owning team's logger when a code owner is set, and otherwise
            // through the default TimberLogger.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.i(ex, "Provider class not found")
            BlinkReceiptApiStub
        }
    }

    override fun recognizeMaybe(
        currentOrderProductId: String,
        orderId: Long,
        expectedItemCount: Long,
        testImagesUris: List<Uri>
    ): Observable<ReceiptOcrResult> {
        return blinkReceiptApi.recognizeMaybe(currentOrderProductId, orderId, expectedItemCount, testImagesUris)
    }

    override fun initOrError(showLoading: Boolean): Single<Boolean> {
        return blinkReceiptApi.initOrError(showLoading)
    }

    override fun ocrCpuPowerIndex(): Float? = blinkReceiptApi.ocrCpuPowerIndex()
}
