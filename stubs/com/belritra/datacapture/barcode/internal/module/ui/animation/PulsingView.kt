// Stand-in for the scanning SDK's pulsing view (a renderer: it draws no pulse): the ring round the scan
// button, with its sizes and colours, started and stopped with capture.
package com.belritra.datacapture.barcode.internal.module.ui.animation

import android.content.Context
import android.view.View

internal class PulsingView(
    context: Context,
    val outerSize: Int,
    val innerSize: Int,
    colors: IntArray,
) : View(context) {
    var colors: IntArray = colors
        private set

    var isPulsing: Boolean = false
        private set

    fun setOrUpdateColors(colors: IntArray) {
        this.colors = colors
    }

    fun start() {
        isPulsing = true
    }

    fun stop() {
        isPulsing = false
    }
}
