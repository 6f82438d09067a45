// Stand-in for the scanning SDK's spatial-grid editor settings: the tote label format and colours and the
// texts of its buttons and hint.
package com.belritra.datacapture.barcode.count.capture.map

class BarcodeSpatialGridEditorViewSettings(
    val toteTextFormat: String,
    val toteColor: Int,
    val subColor: Int,
    val finishMappingButtonText: String,
    val cancelMappingButtonText: String,
    val reorderHintText: String,
)
