/*
 * Bundles a scan outcome with its analytics event name, the parsed ID fields and which parser
 * produced them.
 */
package com.instacart.shopper.license.capture.scan

import com.instacart.shopper.scan.IdentificationParsingData

data class BarcodeHandlerResult(
    val result: LicenseScanResult,
    val analyticsEvent: String,
    val parsedData: IdentificationParsingData,
    val useBelritraParser: Boolean
)
