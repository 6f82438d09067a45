/*
 * Defines the closed set of chat inputs: loading a topic, sending text or images, input changes,
 * template picks, resends, greetings, fraud declines, translation taps and UI requests such as
 * banners, menus and camera.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.data.communication.ChatTemplate
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.mvi.MviEvent
import java.util.Locale

sealed class ChatEvent : MviEvent() {
  data class LoadEvent(val topicId: Long) : ChatEvent()
  data class SendMessageEvent(val message: String) : ChatEvent()
  data class SendImageEvent(val image: String?) : ChatEvent()
  data class TextInputEvent(val text: String) : ChatEvent()
  data class SelectTemplateEvent(val template: ChatTemplate) : ChatEvent()
  data class ResendMessageEvent(val messageId: Long) : ChatEvent()
  data class CustomGreetingEvent(val message: String, val locale: Locale?) : ChatEvent()
  /**
   * Plain classes, not data classes, so equality is by identity: two ImageUrlClick events with the
   * same URL are not equal.
   */
  class ImageUrlClick(val imageUrl: String) : ChatEvent()
  class DeclineFraudRequest(val fraudMessage: String?) : ChatEvent()
  data class TranslationTextClicked(
    val spec: TranslatedTextSpec,
    val originalText: String,
    val messageId: Long
  ) : ChatEvent()
  /**
   * The parameterless events are classes rather than objects, so every instance is a distinct
   * value.
   */
  class MenuHelp : ChatEvent()
  class Camera : ChatEvent()
  class ModalSheet : ChatEvent()
  class ImagePicker : ChatEvent()
  class NavigateCameraRoute : ChatEvent()
  class MaybeInjectChatBannerEvent : ChatEvent()
  class MaybeInjectSplitOrderInfoMessageEvent : ChatEvent()
  class ImageUploadClick : ChatEvent()
  /**
   * Unlike ChatEffect.TopBanner, forceShow defaults to true here, so omitting it forces the
   * banner.
   */
  data class TopBanner(val displayLanguage: String, val forceShow: Boolean = true) : ChatEvent()
}
