package com.instacart.shopper.payment.cards.page

/**
 * The loaded cards response, from which the state is rebuilt.
 */
internal data class ScreenLoaded(val data: GetPaymentCardsResponseModel) : CardsPageResult()
