// Stand-in for the scanning SDK's native-bridge interface through which the native ID capture asks
// the app side to mark regions on a captured image.
package com.belritra.datacapture.id.internal.module

import com.belritra.datacapture.core.common.geometry.Quadrilateral

abstract class NativeIdCaptureImageHighlighter {
    abstract fun highlight(imageData: ByteArray, quads: ArrayList<Quadrilateral>): ByteArray
}
