/*
 * An account event that carries the title and URL of a clicked link.
 */
package com.instacart.shopper.account

data class LinkClickEvent(
    val title: String,
    val url: String,
) : AccountEvent()
