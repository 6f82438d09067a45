/*
 * Attaches the delivery to the combined messages and regroups the translation flag and manual
 * states into a pair, producing the triple ChatMessagesResultMapper takes. delivery.value unwraps
 * an optional, so the delivery may be null downstream, which the result mapper treats as chat not
 * disabled.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.data.communication.ChatMessage
import com.instacart.shopper.data.communication.PendingChatMessage
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class ChatMessagesTranslationMapper(
  private val vm: ISChatVM
) : Function<Triple<Pair<List<ChatMessage>, List<PendingChatMessage>>, Boolean, Map<String, @JvmSuppressWildcards TranslatedTextSpec.State>>,
  ObservableSource<Triple<Pair<List<ChatMessage>, List<PendingChatMessage>>, ISOrderDelivery?, Pair<Boolean, Map<String, @JvmSuppressWildcards TranslatedTextSpec.State>>>>> {

  override fun apply(
    t: Triple<Pair<List<ChatMessage>, List<PendingChatMessage>>, Boolean, Map<String, @JvmSuppressWildcards TranslatedTextSpec.State>>
  ): ObservableSource<Triple<Pair<List<ChatMessage>, List<PendingChatMessage>>, ISOrderDelivery?, Pair<Boolean, Map<String, @JvmSuppressWildcards TranslatedTextSpec.State>>>> {
    val (chatViewState, isTranslationsEnabled, manualTranslationStates) = t
    // The delivery is fetched again for every incoming triple rather than cached, and the output
    // follows whatever deliveryOnce emits.
    return vm.deliveryRepo.deliveryOnce(vm.deliveryId).toObservable()
        .map { delivery -> Triple(chatViewState, delivery.value, Pair(isTranslationsEnabled, manualTranslationStates)) }
  }
}
