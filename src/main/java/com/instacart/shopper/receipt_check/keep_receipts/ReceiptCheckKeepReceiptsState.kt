/*
 * Keep-receipts screen state. The next button shows only when data exists and its toggle is
 * checked. KeepReceiptsData holds the customer flag, four resource ids and the toggle value, with
 * toString, equals and hashCode written out by hand over all six fields.
 */
package com.instacart.shopper.receipt_check.keep_receipts

data class ReceiptCheckKeepReceiptsState(
        val data: KeepReceiptsData? = null
) {
    /**
     * Null data and an unchecked toggle both give false, so the button stays hidden until data
     * loads and the toggle is on.
     */
    val nextButtonVisible = data?.toggleChecked ?: false

    data class KeepReceiptsData(
        val shouldGiveToCustomer: Boolean = false,
        val titleRes: Int = 0,
        val subtitleRes: Int = 0,
        val toggleRes: Int = 0,
        val drawableRes: Int = 0,
        val toggleChecked: Boolean = false
    ) {
        override fun toString(): String {
            return "KeepReceiptsData(shouldGiveToCustomer=$shouldGiveToCustomer, titleRes=$titleRes, subtitleRes=$subtitleRes, toggleRes=$toggleRes, drawableRes=$drawableRes, toggleChecked=$toggleChecked)"
        }

        /**
         * Compares every field that hashCode uses, so equal instances always get equal hashes.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as KeepReceiptsData

            if (shouldGiveToCustomer != other.shouldGiveToCustomer) return false
            if (titleRes != other.titleRes) return false
            if (subtitleRes != other.subtitleRes) return false
            if (toggleRes != other.toggleRes) return false
            if (drawableRes != other.drawableRes) return false
            if (toggleChecked != other.toggleChecked) return false

            return true
        }

        override fun hashCode(): Int {
            var result = shouldGiveToCustomer.hashCode()
            // Each step multiplies the running value by 31 and adds the next field, in declaration
            // order. Int overflow just wraps around.
            result = 31 * result + titleRes
            result = 31 * result + subtitleRes
            result = 31 * result + toggleRes
            result = 31 * result + drawableRes
            result = 31 * result + toggleChecked.hashCode()
            return result
        }
    }
}
