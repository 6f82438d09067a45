// Stand-in for the scanning SDK's mapping-flow guidance control.
package com.belritra.datacapture.barcode.internal.module.count.ui.mappingflow

internal interface GuidanceControl {
    fun updateGuidance()

    fun show()
}
