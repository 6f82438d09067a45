/*
 * Sealed root of the orientation screen's effects, such as NavigationEffect.
 */
package com.instacart.shopper.payment_cards.virtual_card.orientation

import com.instacart.shopper.mvi.MviEffect

sealed class Effect : MviEffect()
