/*
 * Keeps a client, typed as Any, in a read-only property and defines no methods of its own.
 */
package com.instacart.shopper.beta_program

class BetaProgramRouletteImpl(
    val client: Any,
) {
}
