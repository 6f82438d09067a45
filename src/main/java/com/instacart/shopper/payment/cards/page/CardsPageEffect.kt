/*
 * Sealed root of cards page MVI effects; subclasses must share this package and module.
 */
package com.instacart.shopper.payment.cards.page

import com.instacart.shopper.mvi.MviEffect

sealed class CardsPageEffect : MviEffect()
