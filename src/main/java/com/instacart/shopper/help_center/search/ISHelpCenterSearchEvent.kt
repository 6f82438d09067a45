/*
 * Sealed set of search inputs: a loaded list of terms, an edited search term, clicks on a term or
 * article with a position, and a cancel.
 */
package com.instacart.shopper.help_center.search

sealed class ISHelpCenterSearchEvent {
    data class LoadTermsEvent(val terms: List<String>) : ISHelpCenterSearchEvent()
    data class UpdateSearchTermEvent(val term: String) : ISHelpCenterSearchEvent()
    data class ClickTermEvent(val term: String, val position: Int): ISHelpCenterSearchEvent()
    data class ClickArticleEvent(val articleId: Long, val position: Int): ISHelpCenterSearchEvent()
    object ClickCancelEvent : ISHelpCenterSearchEvent()
}
