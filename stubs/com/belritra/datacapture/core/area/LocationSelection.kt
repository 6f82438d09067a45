// Stand-in for the scanning SDK's LocationSelection: the part of the frame where codes are read.
package com.belritra.datacapture.core.area

import com.belritra.datacapture.core.internal.sdk.area.NativeLocationSelection

interface LocationSelection {
    fun _locationSelectionImpl(): NativeLocationSelection
}
