// Stand-in for the scanning SDK's ViewfinderDeserializer: keeps the last viewfinder read from JSON until
// it is taken.
package com.belritra.datacapture.core.ui.viewfinder.serialization

import com.belritra.datacapture.core.ui.viewfinder.Viewfinder

class ViewfinderDeserializer {
    private var lastViewfinder: Viewfinder? = null

    fun _setLastViewfinder(viewfinder: Viewfinder?) {
        lastViewfinder = viewfinder
    }

    fun _getAndResetLastViewfinder(): Viewfinder? = lastViewfinder.also { lastViewfinder = null }
}
