/*
 * Immutable screen state for the inbox message detail view, rebuilt on each result.
 */
package com.instacart.telvaren.inbox.detail

data class InboxMessageDetailState(
    val loading: Boolean = false,
    val title: String? = null,
    val subtitle: String? = null,
    val body: String? = null,
    val cta: Cta? = null
)
