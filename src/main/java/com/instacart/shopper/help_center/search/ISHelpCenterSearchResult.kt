/*
 * Sealed set of outcomes: a list of terms, a search term paired with its result list, or a wrapped
 * ISHelpCenterSearchEffect.
 */
package com.instacart.shopper.help_center.search

sealed class ISHelpCenterSearchResult {
    data class LoadTermsResult(val terms: List<String>) : ISHelpCenterSearchResult()
    data class LoadContentResult(
        val searchTerm: String,
        val searchResults: List<SearchResult>
    ) : ISHelpCenterSearchResult()

    data class EffectResult(val effect: ISHelpCenterSearchEffect) : ISHelpCenterSearchResult()
}
