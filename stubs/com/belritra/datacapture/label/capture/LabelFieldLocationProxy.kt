// Stand-in for the scanning SDK's LabelFieldLocationProxy: the native location behind LabelFieldLocation.
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.label.internal.module.capture.NativeLabelFieldLocation

interface LabelFieldLocationProxy {
    fun _impl(): NativeLabelFieldLocation
}
