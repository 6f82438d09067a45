package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import com.belritra.datacapture.barcode.count.ui.view.BarcodeCountViewRef
import com.belritra.datacapture.barcode.internal.module.count.ui.viewholders.updateShutterState

/**
 * Listener for the Shutter button tap.
 * Notifies the UI listener, updates the shutter state of the view holder
 * and forwards the tap to the mode presenter of the view.
 */
internal class ShutterTapHandler(private val owner: CountOwner) : (Boolean) -> Unit {
    /**
     * The UI listener is told first, then the shutter state and refresh, then the mode presenter.
     */
    override fun invoke(fromFloatingButton: Boolean) {
        if (fromFloatingButton) {
            owner.uiListener?.onFloatingShutterButtonTapped()
        } else {
            owner.uiListener?.onShutterButtonTapped()
        }
        // The shutter state is reset to false on every tap, whichever button was used.
        updateShutterState(owner.viewHolder, false)
        owner.refreshAfterShutterTap()
        (owner.viewRef as BarcodeCountViewRef?)?.view?.get()?.modePresenter?.onShutterTapped()
    }
}
