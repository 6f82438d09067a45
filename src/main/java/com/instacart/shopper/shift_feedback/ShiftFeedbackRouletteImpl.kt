/*
 * Holds a RouletteClient as client and defines no other behavior.
 */
package com.instacart.shopper.shift_feedback

import com.instacart.roulette.RouletteClient

class ShiftFeedbackRouletteImpl(
    val client: RouletteClient,
)
