/*
 * Formats a link string into a label that always starts with the "RX#" prefix.
 */
package com.instacart.shopper.delivery.agecheck

import java.util.Locale

private object ConsultationRadioLabel : (String) -> CharSequence {
    override operator fun invoke(link: String): CharSequence {
        // For example, "abc" becomes "RX#abc", and "RX#abc" is kept unchanged.
        val processedLink = if (link.startsWith("RX#")) {
            link
        } else {
            "RX#$link"
        }
        return processedLink.replaceFirstChar {

            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
    }
}
