/*
 * Exposes one shared Spanish-language United States Locale, as a static field for Java callers
 * through @JvmField.
 */
package com.instacart.shopper.delivery.translation

import java.util.Locale

object LocaleProvider {
    @JvmField
    val ES_US: Locale = Locale("es", "US")
}
