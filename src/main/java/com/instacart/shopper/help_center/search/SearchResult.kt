/*
 * Rows of the search screen: a header text resource, a popular term, an article hit, or the
 * no-results marker.
 */
package com.instacart.shopper.help_center.search

sealed class SearchResult {
    data class Header(val titleRes: Int) : SearchResult()
    data class Term(val value: String) : SearchResult()
    data class Data(val id: Long, val title: String, val summary: String) : SearchResult()
    object None : SearchResult()
}
