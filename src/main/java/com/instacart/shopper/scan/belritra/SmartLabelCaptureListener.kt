/*
 * Turns label-capture session updates into one callback carrying a barcode and a weight. Barcode
 * and weight are collected across frames in shared fields; once both are present the listener is
 * called and all state is reset. A barcode alone starts a single two-second timer whose
 * BarcodeTimeoutConsumer reports the barcode with whatever weight exists by then. createISBarcode
 * builds the ISBarcode for both paths.
 */
package com.instacart.shopper.scan.belritra

import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.fromBelritraFormat
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.label.capture.LabelCapture
import com.belritra.datacapture.label.capture.LabelCaptureListener
import com.belritra.datacapture.label.capture.LabelCaptureSession

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

class SmartLabelCaptureListener(
    @JvmField val scheduler: Scheduler,
    @JvmField val listener: SmartLabelListener
) : LabelCaptureListener {

    /**
     * Latest barcode with non-blank data; a blank one never replaces it.
     */
    @JvmField
    var barcodeData: Barcode? = null
    /**
     * Latest weight text that parsed as a Double, so "12.5" stores 12.5 while "abc" leaves the old
     * value.
     */
    @JvmField
    var weightField: Double? = null

    /**
     * Non-null once a barcode-only timer has been started, which keeps later frames from starting
     * another.
     */
    @JvmField
    var barcodeTimeoutDisposable: Disposable? = null

    override fun onSessionUpdated(
        labelCapture: LabelCapture,
        session: LabelCaptureSession,
        data: FrameData
    ) {
        // Only the first captured label of each update is examined.
        session.capturedLabels.firstOrNull()?.let { label ->

            label.fields.firstOrNull { it.name == "barcode-field" }?.barcode?.let {
                if (!it.data.isNullOrBlank()) {
                    barcodeData = it
                }
            }

            label.fields.firstOrNull { it.name == "weight-field" }?.text?.toDoubleOrNull()?.let {
                weightField = it
            }

            if (barcodeData?.data.isNotBlankNorNull()) {

                val data = barcodeData?.data ?: return
                val symbology = barcodeData?.symbology ?: return

                createISBarcode(data, symbology).let { barcode ->
                    weightField?.let {
                        listener.onDataExtracted(barcode, it)
                        // Cancelling the timer keeps BarcodeTimeoutConsumer from reporting the
                        // same barcode a second time.
                        barcodeTimeoutDisposable?.dispose()
                        barcodeTimeoutDisposable = null
                        barcodeData = null
                        weightField = null
                        return
                    }

                    // If there's a timeout not yet initialized, it means this is the first scan of the barcode so set timeout to allow weight scan to occur.
                    if (barcodeTimeoutDisposable == null) {
                        barcodeTimeoutDisposable?.dispose()

                        // Wait 2 seconds before returning back to give a chance for the weight to be detected.
                        barcodeTimeoutDisposable = Single.timer(2, TimeUnit.SECONDS, scheduler)
                            .subscribe(
                                BarcodeTimeoutConsumer(this@SmartLabelCaptureListener),
                                BarcodeTimeoutErrorConsumer
                            )
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun createISBarcode(data: String, symbology: Symbology): ISBarcode {

            // For EAN13_UPCA, "0123456789012" becomes "123456789012"; only one leading zero is
            // removed, and other symbologies keep their data unchanged.
            if (symbology == Symbology.EAN13_UPCA) {

                val formattedBarcode = if (data.startsWith("0")) {
                    data.substring(1)
                } else {
                    data
                }

                return ISBarcode(formattedBarcode, fromBelritraFormat(formattedBarcode, symbology))
            }

            val format = fromBelritraFormat(data, symbology)
            return ISBarcode(data, format)
        }
    }
}
