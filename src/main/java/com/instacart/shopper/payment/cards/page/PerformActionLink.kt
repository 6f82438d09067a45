/*
 * Cards page effect that carries one link string; two instances are equal when their links match.
 */
package com.instacart.shopper.payment.cards.page

data class PerformActionLink(val link: String) : CardsPageEffect()
