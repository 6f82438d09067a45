/*
 * Wraps a RouletteClient as a public read-only property, with no other behavior.
 */
package com.instacart.shopper.login.sms

import com.instacart.roulette.RouletteClient

class LoginRouletteImpl(
    val client: RouletteClient
)
