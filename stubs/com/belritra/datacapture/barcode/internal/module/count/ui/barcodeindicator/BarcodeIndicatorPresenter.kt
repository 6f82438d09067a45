// Stand-in for the scanning SDK's presenter of a count's barcode indicators, as the count view
// drives it: frames, list sessions, statuses, selection, settings and visibility.
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import android.widget.FrameLayout
import com.belritra.datacapture.barcode.batch.data.TrackedBarcode
import com.belritra.datacapture.barcode.count.capture.list.BarcodeCountCaptureListSession
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountNotInListStatus
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountStatusItem
import com.belritra.datacapture.barcode.internal.module.count.capture.ClusterInput
import com.belritra.datacapture.barcode.internal.module.count.ui.BarcodeCountViewSettings

/**
 * onFrameProcessed receives each frame's timestamp, its barcodes split into recognized,
 * unrecognized and filtered lists, and the frame's clusters.
 */
internal interface BarcodeIndicatorPresenter {
    fun isStatusVisible(): Boolean
    fun setIndicatorsVisible(visible: Boolean)
    fun clearStatuses()
    fun updateBarcode(barcode: TrackedBarcode)
    fun reset()
    fun setListEnabled(enabled: Boolean)
    fun updateColorScheme(value: NativeBarcodeCountBasicOverlayColorScheme)
    fun attachTo(captureView: FrameLayout)
    fun onListSessionUpdated(session: BarcodeCountCaptureListSession)
    fun selectNotInListBarcode(trackedBarcode: TrackedBarcode, status: NativeBarcodeCountNotInListStatus)
    fun clearSelection(barcode: TrackedBarcode)
    fun applySettings(viewSettings: BarcodeCountViewSettings)
    fun updateStatuses(statusList: List<NativeBarcodeCountStatusItem>)
    fun onStatusRequested(barcodeId: Int)
    fun onFrameProcessed(
        timestamp: Long,
        recognizedBarcodes: ArrayList<TrackedBarcode>,
        unrecognizedBarcodes: ArrayList<TrackedBarcode>,
        filteredBarcodes: ArrayList<TrackedBarcode>,
        clusters: ArrayList<ClusterInput>,
    )
    fun setUnscannedIndicatorsVisible(visible: Boolean, animated: Boolean)
    fun setStatusVisible(visible: Boolean, animated: Boolean)
}
