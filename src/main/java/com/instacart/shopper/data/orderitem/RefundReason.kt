/*
 * Models a closed set of refund reasons as singletons, each pairing a wire string with a display
 * string resource. fromReasonString turns a wire string back into its object through a map that is
 * built on first use. A string with no match yields Unknown and logs a warning, so unexpected
 * input never throws on lookup.
 */
package com.instacart.shopper.data.orderitem

import androidx.annotation.StringRes
import com.instacart.shopper.data.R
import com.instacart.shopper.log.Codeowner_sharedshopper_datapublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

sealed class RefundReason(
    val reasonString: String,
    @StringRes val displayStringId: Int
) {
    data object OutOfStock : RefundReason("out_of_stock", R.string.refund_reason_out_of_stock)
    data object NotCarried : RefundReason("not_carried", R.string.refund_reason_not_carried)
    data object PoorQuality : RefundReason("poor_quality", R.string.refund_reason_poor_quality)
    /**
     * The wire string is "changed_mind", not derived from the object name, so renaming the object
     * is safe but changing this string alters what is read and written.
     */
    data object CustomerRequestedRefund : RefundReason("changed_mind", R.string.refund_reason_customer_requested_refund)
    data object DietaryRestrictions : RefundReason("dietary_restrictions", R.string.refund_reason_dietary_restrictions)
    data object NoAdequateReplacements : RefundReason("no_adequate_replacements", R.string.refund_reason_no_adequate_replacements)
    data object PrescriptionNotReady : RefundReason("prescription_not_ready", R.string.refund_reason_prescription_not_ready)
    data object PrescriptionNotScannable : RefundReason("prescription_not_scannable", R.string.refund_reason_prescription_not_scannable)
    data object Other : RefundReason("other", R.string.is_other)
    data object Unknown : RefundReason("unknown", R.string.refund_reason_unknown)

    companion object {
        /**
         * Unknown is left out of this map, so fromReasonString("unknown") still returns Unknown,
         * but only through the fallback, and it logs a warning. associateBy keeps the last object
         * for a repeated key, so every reasonString must stay distinct.
         */
        private val byReasonString by lazy {
            listOf(
                OutOfStock,
                NotCarried,
                PoorQuality,
                CustomerRequestedRefund,
                DietaryRestrictions,
                NoAdequateReplacements,
                PrescriptionNotReady,
                PrescriptionNotScannable,
                Other
            ).associateBy { it.reasonString }
        }

        /**
         * Matching is exact and case-sensitive: "out_of_stock" gives OutOfStock, while
         * "Out_Of_Stock" or "" gives Unknown plus a warning.
         */
        fun fromReasonString(string: String): RefundReason {
            return byReasonString[string]
                ?: Unknown.also {
                    // Use the code owner's team logger when one is registered, otherwise the default logger
                    val team: Team? = Codeowner_sharedshopper_datapublic.CODEOWNER
                    // When a team is set, teamTimberLoggers must hold an entry for it, because the
                    // !! turns a missing entry into a NullPointerException instead of using
                    // TimberLogger.
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.tag("typesafe_soi.refund_reason").w("Unknown refund reason string: $string")
                }
        }
    }
}
