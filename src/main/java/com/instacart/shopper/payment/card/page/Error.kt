/*
 * Card-page effect carrying an optional Throwable, which may be null.
 */
package com.instacart.shopper.payment.card.page

internal data class Error(val error: Throwable?) : CardPageEffect()
