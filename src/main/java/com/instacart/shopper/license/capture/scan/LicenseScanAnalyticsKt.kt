/*
 * Helpers for license-scan analytics: a completeness test for parsed ID data and the event name
 * for each scan mode.
 */
@file:JvmName("LicenseScanAnalyticsKt")

package com.instacart.shopper.license.capture.scan

import com.instacart.shopper.data.delivery.IdScanMode
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.scan.IdentificationParsingData

/**
 * Needs a birth date and a non-blank name; expiration date and state don't count.
 */
fun IdentificationParsingData.hasRequiredScanData(): Boolean = dob != null && fullName.isNotBlankNorNull()

fun IdScanMode.analyticsName() = when (this) {
    IdScanMode.PASSPORT -> "passport"
    IdScanMode.FRONT -> "front"
    IdScanMode.BARCODE -> "back"
}
