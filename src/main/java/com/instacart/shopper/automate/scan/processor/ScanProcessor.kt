package com.instacart.shopper.automate.scan.processor

import com.instacart.shopper.scan.ISBarcode

import io.reactivex.rxjava3.core.Maybe

/**
 * Each method returns a Maybe, so callers must handle a value-less completion as well as a value
 * or an error.
 */
interface ScanProcessor {

    /**
     * Validates the barcode against logic provided by implementing classes.
     * On success a [ScanValidation.Success] is returned; when the validation
     * prevents a scan from proceeding, a [ScanValidation.Error] is returned.
     *
     * @see [ScanValidation], to look further at the possible outcomes.
     *
     * @return the resolved value of the validation and any associated data.
     */
    fun validate(barcode: ISBarcode): Maybe<ScanValidation>

    /**
     * Logic to handle the event in case of a successful scan.
     */
    fun executeSuccessEvent(): Maybe<ScanResult>

    /**
     * Logic to be executed in case the scan fails.
     */
    fun executeFallbackEvent(): Maybe<ScanResult>

}
