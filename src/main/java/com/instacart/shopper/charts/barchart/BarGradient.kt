/*
 * Gradient colours, with colorOffsets holding the matching position for each colour.
 */
package com.instacart.shopper.charts.barchart

data class BarGradient(
    val colors: IntArray,
    val colorOffsets: FloatArray,
) {
    /**
     * Arrays compare by reference in generated data-class equality, so these overrides compare and
     * hash the array contents, keeping equals and hashCode consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BarGradient

        return colors.contentEquals(other.colors) && colorOffsets.contentEquals(other.colorOffsets)
    }

    override fun hashCode(): Int {
        var result = colors.contentHashCode()
        result = 31 * result + colorOffsets.contentHashCode()
        return result
    }
}
