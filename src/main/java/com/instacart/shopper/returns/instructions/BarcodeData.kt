package com.instacart.shopper.returns.instructions

/**
 * Barcode contents of a return.
 */
data class BarcodeData(
    /**
     * The barcode value
     */
    val value: String,
    /**
     * The barcode encoding
     */
    val encoding: String
) {

    /**
     * Compares the same two fields the data class would already compare; hashCode below must stay
     * consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BarcodeData

        if (value != other.value) return false
        if (encoding != other.encoding) return false

        return true
    }

    /**
     * Combines value then encoding with multiplier 31, matching the fields used by equals.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + encoding.hashCode()
        return result
    }

    // No encoding hints are kept, so they are always reported as null.
    override fun toString(): String =
        "BarcodeData(value=$value, encoding=$encoding, encodingHints=null)"
}
