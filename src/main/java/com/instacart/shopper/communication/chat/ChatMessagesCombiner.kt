package com.instacart.shopper.communication.chat

import com.instacart.shopper.data.communication.ChatMessage
import com.instacart.shopper.data.communication.PendingChatMessage
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Flattens the translation pair into one triple, so confirmed and pending messages travel with the
 * toggle and manual states. The inputs pass through unchanged.
 */
internal object ChatMessagesCombiner : BiFunction<Pair<List<ChatMessage>, List<PendingChatMessage>>, Pair<Boolean, Map<String, TranslatedTextSpec.State>>, Triple<Pair<List<ChatMessage>, List<PendingChatMessage>>, Boolean, Map<String, TranslatedTextSpec.State>>> {
  override fun apply(
    messages: Pair<List<ChatMessage>, List<PendingChatMessage>>,
    translationState: Pair<Boolean, Map<String, TranslatedTextSpec.State>>
  ): Triple<Pair<List<ChatMessage>, List<PendingChatMessage>>, Boolean, Map<String, TranslatedTextSpec.State>> {
    return Triple(messages, translationState.first, translationState.second)
  }
}
