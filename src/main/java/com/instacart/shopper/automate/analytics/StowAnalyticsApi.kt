/*
 * Declares the analytics events of the stowing flow: screen shows, barcode scans, the stow report
 * and date picker presses. Every call takes the stowage session id, so events from one session can
 * be grouped; the scan and report calls add their own details.
 */
package com.instacart.shopper.automate.analytics

interface StowAnalyticsApi {
    fun trackShowStowDetails(stowageSessionId: Long)
    fun trackShowStowItemScan(stowageSessionId: Long)
    fun trackShowStowLocationScan(stowageSessionId: Long)
    fun trackShowStowManualLocationBarcodeEntry(stowageSessionId: Long)
    fun trackShowStowManualItemBarcodeEntry(stowageSessionId: Long)
    fun trackBarcodeScan(
        stowageSessionId: Long,
        barcode: String,
        barcodeSource: String,
        barcodeType: String,
        validationStatus: String
    )
    fun trackShowStowReport(quantityStowed: Double, quantityReported: Double, stowageSessionId: Long)
    fun trackPressDatePicker(stowageSessionId: Long)
}
