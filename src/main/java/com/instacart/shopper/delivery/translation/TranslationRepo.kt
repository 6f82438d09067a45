/*
 * Defines the possible outcomes of a translation lookup.
 */
package com.instacart.shopper.delivery.translation

import com.instacart.shopper.data.translation.TranslationItem

sealed class TranslationRepo {
  sealed class TranslationResult {
    data class Success(val translations: Map<String, TranslationItem>) : TranslationResult()
    data class Failed(val error: Throwable) : TranslationResult()

    /**
     * Holds the texts still waiting for translation next to those already translated, kept in
     * insertion order.
     */
    data class Shimmer(val newTranslations: Set<String>, val existingTranslations: LinkedHashMap<String, TranslationItem>) : TranslationResult()
    object NotNeeded : TranslationResult()
  }
}
