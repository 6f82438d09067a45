/*
 * Closed set of row actions: a deep link, a tooltip by title, or an inline HTML link.
 */
package com.instacart.shopper.rls

sealed class RlsAction {
    data class DeepLink(val link: String) : RlsAction()
    data class Tooltip(val title: String) : RlsAction()
    data class InlineHtmlLink(val leading: Boolean, val link: String) : RlsAction()
}
