/*
 * Result carrying the fields of a successfully loaded inbox message.
 */
package com.instacart.telvaren.inbox.detail

data class LoadMessageDetailResult(
    val title: String,
    val subtitle: String,
    val body: String,
    val cta: Cta?
) : InboxMessageDetailResult()
