/*
 * Callback for reacting to a successfully saved direct deposit.
 */
package com.instacart.shopper.earnings.adddirectdeposit

interface DirectDepositSaver {
  fun onDirectDepositSaved()
}
