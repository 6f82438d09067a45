package com.instacart.shopper.delivery.translation

import java.util.Locale

/**
 * This object is used to hold currently supported locales.
 */
object TranslationLocales {
  @JvmField
  val ES_US = Locale("es", "US")
}
