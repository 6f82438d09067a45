package com.instacart.shopper.communication.chat

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Inserts the delivery's chat banner message as a local message, unless the chat already
 * contains one or the delivery has no banner message.
 */
internal class MaybeInsertChatBannerFunction constructor(private val vm: ISChatVM) :
  Function<ChatEvent.MaybeInjectChatBannerEvent, Observable<ISLce<ChatResult>>> {

  /**
   * take(1) checks one snapshot of local messages, so later database updates can't trigger another
   * insert. A failed filter ends the stream with no items.
   */
  override fun apply(event: ChatEvent.MaybeInjectChatBannerEvent): Observable<ISLce<ChatResult>> {
    return vm.communicationRepo
      .observeLocalChatMessages(vm.topicId, vm.topicType)
      .take(1)
      .filter(ChatBannerAbsentPredicate) // Ensures ChatBanner message does not exist.
      .flatMap(ChatBannerDeliveryFetcher(vm))
      .filter(ChatBannerDeliveryPredicate)
      .flatMap(ChatBannerInserter(vm))
  }
}
