/*
 * Decides whether the chat screen shows a translation banner for the customer, and emits the
 * resulting chat state. The banner row appears only when the customer exists, the Spanish chat
 * banner toggle is on and the customer's display language is non-blank. One of two cases must also
 * hold: Quebec is enabled and the device and customer languages differ, or the customer's language
 * is English while the device uses the ES_US language. Each call emits the connection state. When
 * the banner applies and the incoming flag is false, it also logs an analytics event and emits a
 * top-banner effect.
 */
package com.instacart.shopper.communication.chat

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.communication.impl.R
import com.instacart.shopper.data.delivery.ISUser
import com.instacart.shopper.delivery.translation.LocaleProvider
import com.instacart.shopper.ext.StringExt.isNotBlankNorNull
import com.instacart.shopper.locale.getDisplayLanguage
import com.instacart.shopper.locale.getLocale
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import java.util.Locale

internal class TranslationBannerMapper(
  private val customer: ISUser?,
  private val vm: ISChatVM,
  private val isTranslationEnabled: Boolean,
) : io.reactivex.rxjava3.functions.Function<Boolean, Observable<ISLce<ChatResult>>> {

  override fun apply(shouldShowLocalizedBanner: Boolean): Observable<ISLce<ChatResult>> {
    val customerDisplayLanguage = (
      getDisplayLanguage(
        customer?.communicationLocale,
      ) ?: ""
      )

    // Stays empty unless the banner applies and the flag is false. In every other case the merge
    // below emits only the connection state.
    var bannerEvent: Observable<ISLce<ChatResult>> = Observable.empty()

    val hasQuebec = vm.inStoreRoulette.hasQuebecEnabled()

    val displayTranslationBanner =
      (vm.inStoreRoulette.client as RouletteClient).evaluate(FeatureToggle("mp_shopper_spanish_chat_banner"))

    val currentDefaultLanguage = Locale.getDefault()
    val translationBanner =
      if (customer != null && displayTranslationBanner) {
        val customerCommsDisplayLanguage = (
          getDisplayLanguage(
            customer.communicationLocale,
          ) ?: ""
          )
        val customerLanguage =
          getLocale(customer.communicationLocale)?.language
        // If getLocale yields null, the comparison is against null and counts as mismatched. For
        // example, a device in "fr" and a customer in "en" is also mismatched.
        val customerDeviceLanguageMismatched =
          currentDefaultLanguage.language !=
          getLocale(
            customer.communicationLocale,
          )?.language

        val shouldDisplayEnglishUSBanner =
          customerLanguage == Locale.ENGLISH.language &&
          currentDefaultLanguage.language == LocaleProvider.ES_US.language &&
          customerCommsDisplayLanguage.isNotBlankNorNull()

        if ((hasQuebec && customerDeviceLanguageMismatched && customerCommsDisplayLanguage.isNotBlankNorNull()) ||
          shouldDisplayEnglishUSBanner
        ) {
          // The flag comes from ChatMessagesMapper's orientation-completion check. The analytics
          // event and the TopBanner effect fire only while it is false.
          if (!shouldShowLocalizedBanner) {
            val topicId = vm.topicId
            vm.chatAnalytics.trackEvent(
              eventName = vm.chatAnalytics.localBannerAppeared,
              topicType = vm.topicType,
              topicId = topicId,
              orderDeliveryId = vm.deliveryId,
              eventAttrs = mapOf(
                vm.chatAnalytics.shopperLocale to Locale.getDefault().isO3Language,
              ),
            )
            val effect = ChatEffect.TopBanner(customerDisplayLanguage, false)
            bannerEvent = Observable.just(ISLce.Content(ChatResult.Effect(effect)))
          }
          val rowBuilder = RowBuilder(
            TextStyleSpec.BodyEmphasized,
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyRegular,
          )
          rowBuilder.leading(
            rowBuilder.label(
              ResourceTextWithFormatArgs(R.string.sc_translation_chat_banner, listOf(customerDisplayLanguage)),
            ),
          )
          rowBuilder.trailing(
            option = DsRowSpec.TrailingOption.Icon(
              Icons.ChevronRight,
              ChatTopBannerAction(vm, customerDisplayLanguage),
            ),
          )
          // The row is built whenever the banner applies, whatever the flag, so the banner stays
          // in the connection state after the orientation is completed.
          rowBuilder.build("")
        } else {
          null
        }
      } else {
        null
      }
    val connectionState: ChatResult = ChatResult.ISConnectionStateResult(
      customer,
      translationBanner,
      translationFooterText = null,
      isTranslationEnabled,
    )
    // Both sources are synchronous, so the connection state is emitted before any banner effect.
    return Observable.mergeArray(
      Observable.just(
        ISLce.Content(connectionState),
      ),
      bannerEvent,
    )
  }
}
