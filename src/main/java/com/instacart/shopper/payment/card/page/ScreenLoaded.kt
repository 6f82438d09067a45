package com.instacart.shopper.payment.card.page

import instacart.fulfillment.public_apis.payment_cards.v1.GetPaymentCardsResponse

/**
 * The loaded cards response, from which the page's state is built.
 */
internal data class ScreenLoaded(val data: GetPaymentCardsResponse) : CardPageResult()
