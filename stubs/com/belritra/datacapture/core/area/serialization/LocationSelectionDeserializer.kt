// Stand-in for the scanning SDK's LocationSelectionDeserializer: keeps the last location selection read
// from JSON until it is taken.
package com.belritra.datacapture.core.area.serialization

import com.belritra.datacapture.core.area.LocationSelection

class LocationSelectionDeserializer {
    private var lastLocationSelection: LocationSelection? = null

    fun _setLastLocationSelection(locationSelection: LocationSelection?) {
        lastLocationSelection = locationSelection
    }

    fun _getAndResetLastLocationSelection(): LocationSelection? =
        lastLocationSelection.also { lastLocationSelection = null }
}
