/*
 * Turns a chat snapshot into a stream of chat results that decide the translation footer or
 * banner. When the current translation language equals the ES_US locale language and the customer
 * has translation enabled, it emits one content result whose footer names the customer. Otherwise
 * it asks whether the "translation_chat_banner" orientation was completed and passes that boolean
 * to TranslationBannerMapper, which builds the result.
 */
package com.instacart.shopper.communication.chat

import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.communication.impl.R
import com.instacart.shopper.data.communication.ChatMessagesWithCustomer
import com.instacart.shopper.delivery.translation.TranslationLocales
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable

class ChatMessagesMapper(private val vm: ISChatVM) :
  io.reactivex.rxjava3.functions.Function<ChatMessagesWithCustomer, Observable<ISLce<ChatResult>>> {

  override fun apply(chatMessagesWithCustomer: ChatMessagesWithCustomer): Observable<ISLce<ChatResult>> {
    val customer = chatMessagesWithCustomer.customer

    val chattingWithPsSupport =
      vm.translationRepo.currentLanguage == TranslationLocales.ES_US.language

    val hasTranslationBanner =
      customer?.isTranslationEnabled ?: false

    if (chattingWithPsSupport && hasTranslationBanner) {
      val customStatus = ResourceTextWithFormatArgs(
        R.string.chat_footer_customer_different_language,
        listOf(customer?.safeFirstName.orEmpty()),
      )
      return Observable.just(
        ISLce.Content(
          ChatResult.ISConnectionStateResult(
            customer,
            null,
            translationFooterText = customStatus,
            isTranslationEnabled = hasTranslationBanner,
          ),
        ),
      )
    }

    return vm.orientationApi.getCompletedOrientation("translation_chat_banner")
      .toObservable().flatMap(
        TranslationBannerMapper(
          customer,
          vm,
          hasTranslationBanner,
        ),
        false,
      )
  }
}
