/*
 * Effects of a communication locale check: present a sheet of customer names with a differing
 * locale, or report a possibly null error.
 */
package com.instacart.shopper.shopping.list.communicationlocale

sealed class CommunicationLocaleEffect {
    data class PresentCommunicationLocaleSheet(
        val customerNamesWithDiffLocale: ArrayList<String>,
        val communicationLocale: String?
    ) : CommunicationLocaleEffect()

    data class Error(
        val error: Throwable?
    ) : CommunicationLocaleEffect()
}
