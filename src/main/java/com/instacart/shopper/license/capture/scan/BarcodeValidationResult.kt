/*
 * Classifies a scanned ID as underage, duplicate, self-scan, missing data or valid, and maps each
 * case to its analytics event name.
 */
package com.instacart.shopper.license.capture.scan

sealed class BarcodeValidationResult {
    data class Underage(val minimumAge: Int) : BarcodeValidationResult()
    object Duplicate : BarcodeValidationResult()
    object SelfScan : BarcodeValidationResult()
    object MissingData : BarcodeValidationResult()
    object Valid : BarcodeValidationResult()

    /**
     * The when is exhaustive over the sealed subclasses, so a new subclass needs a branch here;
     * Valid reports the generic parser-result event.
     */
    fun analyticsEventName(): String = when (this) {
        is Underage -> "license_scanner.id_scan_under_age"
        is SelfScan -> "license_scanner.self_scan_validation_failed"
        is MissingData -> "license_scanner.no_dob_or_name"
        is Duplicate -> "license_scanner.duplicate_validation_failed"
        is Valid -> "batch.id_parsing.parser_result"
    }
}
