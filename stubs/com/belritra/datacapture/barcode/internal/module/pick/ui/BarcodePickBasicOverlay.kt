// Stand-in for the scanning SDK's basic overlay of the pick view (a renderer: it draws nothing), for a pick
// mode and its view settings.
package com.belritra.datacapture.barcode.internal.module.pick.ui

import android.content.Context
import android.widget.FrameLayout
import com.belritra.datacapture.barcode.pick.capture.BarcodePick
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewSettings

internal class BarcodePickBasicOverlay(
    context: Context,
    val barcodePick: BarcodePick,
    val settings: BarcodePickViewSettings,
) : FrameLayout(context)
