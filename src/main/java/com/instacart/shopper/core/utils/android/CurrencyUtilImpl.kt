/*
 * Formats prices with one locale-bound NumberFormat whose currency changes from call to call.
 * Formatting and currency switching lock on that formatter, so concurrent callers never see each
 * other's half-made change. The currency persists between calls.
 */
package com.instacart.shopper.core.utils.android

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class CurrencyUtilImpl(locale: Locale) : CurrencyUtil {

  private val formatter: NumberFormat = NumberFormat.getCurrencyInstance(locale)

  override fun format(priceInCents: Long, currencyCode: String?): String {
    // The price is turned from cents to whole units, so 1999 becomes 19.99.
    return formatCost(priceInCents.toDouble() / 100, currencyCode)
  }

  override fun formatCost(price: Double, currencyCode: String?): String {
    return synchronized(formatter) {
      // A null code keeps whichever currency was set last. An unknown code makes
      // Currency.getInstance throw.
      if (currencyCode != null && formatter.currency?.currencyCode != currencyCode) {
        formatter.currency = Currency.getInstance(currencyCode)
      }
      formatter.format(price)
    }
  }

  override fun getCurrencySymbol(currencyCode: String?): String {
    return if (currencyCode != null) {
      Currency.getInstance(currencyCode).symbol
    } else {
      // With no code given, this reads the formatter's current currency and returns an empty
      // string if none is set.
      formatter.currency?.symbol ?: ""
    }
  }

  override fun setCurrency(currencyCode: String) {
    synchronized(formatter) {
      if (formatter.currency?.currencyCode != currencyCode) {
        formatter.currency = Currency.getInstance(currencyCode)
      }
    }
  }
}
