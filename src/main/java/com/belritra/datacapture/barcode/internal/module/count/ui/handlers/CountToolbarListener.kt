/*
 * Forwards toolbar toggles to an owner held through a weak reference, so a callback that arrives
 * after the owner has been collected does nothing. The shutter-style and count-mode toggles only
 * refresh the view's mode feedback. The color-scheme toggle sets the chosen scheme on the overlay
 * first and then tells the view. The scan-mode toggle drives the owner's scan-and-count screen
 * handler.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme
import com.belritra.datacapture.barcode.count.ui.view.BarcodeCountViewRef
import com.belritra.datacapture.barcode.internal.module.count.ui.toolbar.BarcodeCountToolbarListener
import com.belritra.datacapture.barcode.internal.module.count.ui.viewholders.ScanAndCountScreenHandler
import java.lang.ref.WeakReference

/**
 * Listener for the Count Toolbar controls.
 * Expects a reference to the owner and propagates the related
 * events as needed.
 */
internal class CountToolbarListener(owner: CountOwner) : BarcodeCountToolbarListener {

    /**
     * Internal reference to the owner, if still available when the callbacks are triggered.
     */
    private val owner = WeakReference(owner)

    override fun onShutterStyleChanged(value: Boolean) {
        (owner.get()?.viewRef as BarcodeCountViewRef?)?.view?.get()?.updateModeFeedback()
    }

    override fun onColorSchemeChanged(value: Boolean) {
        // The owner is resolved once for the overlay update, so the overlay is changed only while
        // the owner is still reachable.
        owner.get()?.also { owner ->
            val colorScheme = if (value) {
                NativeBarcodeCountBasicOverlayColorScheme.ACCESSIBLE
            } else {
                NativeBarcodeCountBasicOverlayColorScheme.DEFAULT
            }
            owner.overlay.colorScheme = colorScheme
            (this.owner.get()?.viewRef as BarcodeCountViewRef?)
                ?.also {
                    it.view.get()?.onToolbarColorSchemeChanged(colorScheme)
                }
        }
    }

    /**
     * The owner's view holder must be a ScanAndCountScreenHandler. The pending flag is raised
     * before the scan mode is set and before applyUpdate runs, so the handler treats the new mode
     * as an update to apply.
     */
    override fun onScanModeChanged(value: Boolean) {
        owner.get()?.also { owner ->
            (owner.viewHolder as ScanAndCountScreenHandler).also { scanAndCountScreenHandler ->
                scanAndCountScreenHandler.isUpdatePending = true
                scanAndCountScreenHandler.isScanModeEnabled = value
                scanAndCountScreenHandler.applyUpdate()
            }
        }
    }

    override fun onCountModeChanged(value: Boolean) {
        (owner.get()?.viewRef as BarcodeCountViewRef?)?.view?.get()?.updateModeFeedback()
    }
}
