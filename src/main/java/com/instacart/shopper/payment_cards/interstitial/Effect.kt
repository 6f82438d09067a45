/*
 * Abstract, not sealed, base for interstitial effects, so subclasses may live in any package or
 * module.
 */
package com.instacart.shopper.payment_cards.interstitial

import com.instacart.shopper.mvi.MviEffect

abstract class Effect : MviEffect()
