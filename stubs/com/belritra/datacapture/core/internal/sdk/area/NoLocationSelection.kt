// Stand-in for the scanning SDK's NoLocationSelection: the whole frame.
package com.belritra.datacapture.core.internal.sdk.area

import com.belritra.datacapture.core.area.LocationSelection

object NoLocationSelection : LocationSelection {
    private val impl = NativeLocationSelection()

    override fun _locationSelectionImpl(): NativeLocationSelection = impl
}
