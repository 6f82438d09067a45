/*
 * Declares an empty class that has no members, state or behavior.
 */
package com.instacart.shopper.earnings.adddirectdeposit.roulette

class DirectDepositRouletteFilterModule
