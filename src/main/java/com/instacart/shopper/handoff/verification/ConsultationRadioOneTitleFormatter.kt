/*
 * Builds a prescription title by making sure the number starts with "RX#" and then title-casing a
 * lowercase first character in the default locale.
 */
package com.instacart.shopper.handoff.verification

import java.util.Locale

object ConsultationRadioOneTitleFormatter : (String) -> CharSequence {

    override fun invoke(prescriptionNumber: String): CharSequence {
        val prefix = "RX#"
        val titleCaseNumber = when {
            // A number that already has the prefix is used as is, so "RX#12" stays "RX#12", while
            // "12" becomes "RX#12".
            prescriptionNumber.startsWith(prefix) -> prescriptionNumber
            else -> "$prefix$prescriptionNumber"
        }

        val locale = Locale.getDefault()
        // Only a lowercase first character is title-cased.
        return titleCaseNumber.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(locale) else it.toString()
        }
    }
}
