/*
 * Holds one scan's barcode text, optional format, action name and loosely typed parameters.
 */
package com.instacart.shopper.scan

data class ISScanResult(
    val barcode: String,
    val format: String?,
    val action: String,
    val params: Map<String, Any?>
)
