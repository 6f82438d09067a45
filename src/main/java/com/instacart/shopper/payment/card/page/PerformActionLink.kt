/*
 * Card-page effect carrying a link string; equal links give equal effects.
 */
package com.instacart.shopper.payment.card.page

internal data class PerformActionLink(val link: String) : CardPageEffect()
