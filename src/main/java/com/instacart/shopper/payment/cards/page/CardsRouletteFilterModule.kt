package com.instacart.shopper.payment.cards.page

/**
 * Module specific for roulette filtering of Cards flows
 */
internal class CardsRouletteFilterModule {
}
