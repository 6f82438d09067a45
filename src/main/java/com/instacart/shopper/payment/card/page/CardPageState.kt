/*
 * Holds the card page's loading flag, title and ordered row list.
 */
package com.instacart.shopper.payment.card.page

data class CardPageState(
    val loading: Boolean = false,
    val pageTitle: String? = "",
    val pageContent: List<CardPageUIComponent> = listOf()
)
