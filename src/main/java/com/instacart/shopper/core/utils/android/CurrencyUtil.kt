/*
 * Declares the operations for formatting prices and looking up currency symbols by ISO currency
 * code.
 */
package com.instacart.shopper.core.utils.android

interface CurrencyUtil {

  fun format(priceInCents: Long, currencyCode: String?): String

  fun formatCost(price: Double, currencyCode: String?): String

  fun setCurrency(currencyCode: String)

  fun getCurrencySymbol(currencyCode: String?): String
}
