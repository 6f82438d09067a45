/*
 * Immutable search snapshot whose defaults give a state that is not loading, with an empty term
 * and empty lists.
 */
package com.instacart.shopper.help_center.search

data class ISHelpCenterSearchState(
    val isLoading: Boolean = false,
    val popularTerms: List<SearchResult> = emptyList(),
    val searchTerm: String = "",
    val searchResults: List<SearchResult> = emptyList()
)
