/*
 * Records a local-banner click analytics event tagged with the three-letter language code of the
 * device's default locale. It then returns a content result whose TopBanner effect carries the
 * event's display language and forceShow flag.
 */
package com.instacart.shopper.communication.chat

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function
import java.util.Locale
import kotlin.collections.mapOf

class TopBannerClickMapper(
    private val vm: ISChatVM,
) : Function<ChatEvent.TopBanner, ISLce<ChatResult>> {
    override fun apply(event: ChatEvent.TopBanner): ISLce<ChatResult> {
        vm.chatAnalytics.trackEvent(
            eventName = vm.chatAnalytics.localBannerClicked,
            topicType = vm.topicType,
            topicId = vm.topicId,
            orderDeliveryId = vm.deliveryId,
            eventAttrs = mapOf(vm.chatAnalytics.shopperLocale to Locale.getDefault().isO3Language)
        )

        return ISLce.Content(ChatResult.Effect(ChatEffect.TopBanner(event.displayLanguage, event.forceShow)))
    }
}
