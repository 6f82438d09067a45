/*
 * Holds the RouletteClient passed to its constructor; defines no behavior.
 */
package com.instacart.shopper.auth

import com.instacart.roulette.RouletteClient

class AuthRouletteImpl constructor(val client: RouletteClient)
