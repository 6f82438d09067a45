/*
 * Callback that writes each reported flash on/off state to the debug log, sending nothing to the
 * view model.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import com.instacart.shopper.log.TimberLogger

internal object FlashStateLogger2 : kotlin.Function1<Boolean, kotlin.Unit> {
    override fun invoke(isTurnedOn: Boolean) {
        TimberLogger.d("Flash state: $isTurnedOn")
    }
}
