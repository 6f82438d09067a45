/*
 * Holds translation service results, each pairing an original text with its translation.
 */
package com.instacart.shopper.delivery.translation

data class TranslationServiceModel(

    val translations: ArrayList<Translation>
) {
  data class Translation(

      val originalText: String,

      val translatedText: String
  )
}
