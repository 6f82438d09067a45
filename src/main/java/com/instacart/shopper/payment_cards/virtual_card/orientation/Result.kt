/*
 * Sealed root of the orientation screen's results, such as NavigationResult.
 */
package com.instacart.shopper.payment_cards.virtual_card.orientation

import com.instacart.shopper.mvi.MviResult

sealed class Result : MviResult()
