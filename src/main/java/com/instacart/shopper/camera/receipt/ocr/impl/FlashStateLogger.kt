/*
 * Callback that writes each reported flash on/off state to the debug log and sends no event.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import com.instacart.shopper.log.TimberLogger

internal object FlashStateLogger : kotlin.Function1<Boolean, kotlin.Unit> {
    override fun invoke(isTurnedOn: Boolean) {
        TimberLogger.d("Flash state: $isTurnedOn")
    }
}
