/*
 * Screen actions: close the view, or show Stripe terms for a given locale.
 */
package com.instacart.shopper.earnings.adddirectdeposit

import java.util.Locale

sealed class DirectDepositVE {
  object CloseView : DirectDepositVE()
  data class ShowStripTos(val locale: Locale) : DirectDepositVE()
}
