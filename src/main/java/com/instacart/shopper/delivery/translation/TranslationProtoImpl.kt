/*
 * Sends a batch of strings to the translation service and turns the response into a
 * TranslationServiceModel of original and translated pairs, delivered as an RxJava Single.
 */
package com.instacart.shopper.delivery.translation

import instacart.fulfillment.public_apis.delivery.translation.v1.GetTextTranslationRequest
import instacart.fulfillment.public_apis.delivery.translation.v1.TranslationServiceApi
import io.reactivex.rxjava3.core.Single
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class TranslationProtoImpl constructor(
  private val ioDispatcher: CoroutineDispatcher,
  private val serviceApi: TranslationServiceApi,
  private val localeProvider: LocaleProvider
) {

  operator fun invoke(strings: List<String>): Single<TranslationServiceModel> {
    return rxSingle(ioDispatcher) {
      // Only the default locale's language code is sent, so a locale such as es-US is sent as
      // "es".
      val request = GetTextTranslationRequest(
        source_texts = strings,
        target_locale = Locale.getDefault().language
      )

      // A missing source or translated text becomes an empty string, and pairs keep the order of
      // the response.
      serviceApi.GetTextTranslation(request)
    }.map { response ->
      TranslationServiceModel(response.translations.mapTo(ArrayList()) { translation ->
        TranslationServiceModel.Translation(
          originalText = translation.source_text.orEmpty(),
          translatedText = translation.translated_text.orEmpty(),
        )
      })
    }
  }

}
