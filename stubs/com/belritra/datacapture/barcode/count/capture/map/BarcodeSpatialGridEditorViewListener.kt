// Stand-in for the scanning SDK's listener of the spatial-grid editor: editing finished or cancelled.
package com.belritra.datacapture.barcode.count.capture.map

interface BarcodeSpatialGridEditorViewListener {
    fun onEditingFinished(view: BarcodeSpatialGridEditorView, grid: BarcodeSpatialGrid)

    fun onEditingCancelled(view: BarcodeSpatialGridEditorView)
}
