/*
 * Checks a receipt barcode against rules chosen by the warehouse id. Each known id chains checks
 * with elvis operators. The helpers return null when a check passes, so the first failing Invalid
 * wins and Valid is returned only if all checks pass. Unlisted warehouses only require a non-empty
 * code with no NUL character.
 */
package com.instacart.shopper.receipt.scan

import com.instacart.shopper.data.batch.ISWarehouse

class ReceiptScanValidator {

    // Format and length rules depend on the warehouse the receipt comes from
    fun validate(warehouse: ISWarehouse?, barcode: String, format: String?): ReceiptValidationResult {
        // A missing warehouse fails before any format or length check.
        if (warehouse == null) {
            return ReceiptValidationResult.Invalid("Warehouse is null")
        }
        return when (warehouse.id) {
            // Example: format CODE_128 with 24 characters is Valid, while 22 characters gives
            // Invalid("Length:22 is not [23, 24]").
            49L, 45L -> matchesOrInvalid(format, setOf("CODE_128", "manual"))
                ?: matchesSizeOrInvalid(barcode, setOf(23, 24))
                ?: ReceiptValidationResult.Valid
            2956L -> matchesOrInvalid(format, setOf("CODE_128", "manual"))
                ?: matchesSizeOrInvalid(barcode, setOf(15))
                ?: ReceiptValidationResult.Valid
            // CODE_39 scans accept any non-empty length, whereas manual entries must be 20 or 21
            // characters.
            352L -> matchesOrInvalid(format, setOf("CODE_39", "manual"))
                ?: when (format) {
                    "CODE_39" -> (if (barcode.isEmpty()) ReceiptValidationResult.Invalid("Length is 0") else null)
                        ?: ReceiptValidationResult.Valid
                    "manual" -> matchesSizeOrInvalid(barcode, setOf(20, 21))
                        ?: ReceiptValidationResult.Valid
                    else -> ReceiptValidationResult.Valid
                }
            216L -> matchesOrInvalid(format, setOf("UPC_A", "EAN_13", "manual"))
                ?: matchesSizeOrInvalid(barcode, setOf(12, 13))
                ?: ReceiptValidationResult.Valid
            // These two ids check only the length, so any format, null included, passes if the
            // code has exactly 22 characters.
            1493L, 1555L -> matchesSizeOrInvalid(barcode, setOf(22))
                ?: ReceiptValidationResult.Valid
            else -> (if (barcode.isEmpty()) ReceiptValidationResult.Invalid("Length is 0") else null)
                ?: (if (barcode.contains("\u0000")) {
                    // Reports the index of the first NUL character.
                    ReceiptValidationResult.Invalid("Scan code has \u0000 byte on ${barcode.indexOf("\u0000")} position")
                } else {
                    null
                })
                ?: ReceiptValidationResult.Valid
        }
    }

    companion object {

        /**
         * A null format is never in the set, so it gives Invalid("Format:null is not [...]").
         */
        private fun matchesOrInvalid(type: String?, matching: Set<String>): ReceiptValidationResult.Invalid? {
            return when (type) {
                in matching -> null
                else -> ReceiptValidationResult.Invalid("Format:$type is not $matching")
            }
        }

        /**
         * Length counts UTF-16 chars, which is what String.length returns.
         */
        private fun matchesSizeOrInvalid(text: String, sizes: Set<Int>): ReceiptValidationResult.Invalid? {
            return when (text.length) {
                !in sizes -> ReceiptValidationResult.Invalid("Length:${text.length} is not $sizes")
                else -> null
            }
        }
    }
}
