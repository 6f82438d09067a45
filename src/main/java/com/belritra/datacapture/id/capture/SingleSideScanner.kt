/*
 * Scanner settings choosing which zones of one document side are read; all off by default.
 */
package com.belritra.datacapture.id.capture

data class SingleSideScanner(
    val barcode: Boolean = false,
    val machineReadableZone: Boolean = false,
    val visualInspectionZone: Boolean = false
) : IdCaptureScanner
