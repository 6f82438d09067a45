// Stand-in for the scanning SDK's popover content: a row of an accept and a reject button, with the
// texts of the action settings, that tell the listener the user's choice.
package com.belritra.datacapture.barcode.internal.module.count.ui.popover

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountNotInListStatus
import com.belritra.datacapture.barcode.count.ui.view.BarcodeCountNotInListActionSettings

internal object PopoverFactory {
    fun create(
        context: Context,
        settings: BarcodeCountNotInListActionSettings,
        colorScheme: NativeBarcodeCountBasicOverlayColorScheme,
        listener: (NativeBarcodeCountNotInListStatus) -> Unit,
    ): View = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        // The accessible scheme draws the buttons' text in black on the light popover.
        val textColor = when (colorScheme) {
            NativeBarcodeCountBasicOverlayColorScheme.DEFAULT -> Color.WHITE
            NativeBarcodeCountBasicOverlayColorScheme.ACCESSIBLE -> Color.BLACK
        }
        addView(Button(context).apply {
            text = settings.acceptButtonText
            setTextColor(textColor)
            setOnClickListener { listener(NativeBarcodeCountNotInListStatus.ACCEPTED) }
        })
        addView(Button(context).apply {
            text = settings.rejectButtonText
            setTextColor(textColor)
            setOnClickListener { listener(NativeBarcodeCountNotInListStatus.REJECTED) }
        })
    }
}
