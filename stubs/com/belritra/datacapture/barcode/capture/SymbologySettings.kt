// Stand-in for the scanning SDK's SymbologySettings: the settings of one symbology.
package com.belritra.datacapture.barcode.capture

import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.internal.module.capture.NativeSymbologySettings

class SymbologySettings(private val impl: NativeSymbologySettings) {
    fun _impl(): NativeSymbologySettings = impl

    val symbology: Symbology
        get() = impl.symbology

    var isEnabled: Boolean
        get() = impl.isEnabled
        set(value) {
            impl.isEnabled = value
        }
}
