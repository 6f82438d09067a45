/*
 * Immutable value holding an id plus nullable barcode, format, weight and quantity.
 */
package com.instacart.shopper.data.quantify.multiscan

data class MultiScanPackage(
    val id: Long,
    val barcode: String?,
    val format: String?,
    val weight: Double?,
    val quantity: Int?
)
