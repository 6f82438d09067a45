/*
 * Before passing the combined messages on, marks the conversation read locally and then dismisses
 * its alerts, both scoped by the view model's topic id and topic type. The input is re-emitted
 * unchanged only after both steps complete; if either fails, the error is emitted instead of the
 * value.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.data.communication.ChatMessage
import com.instacart.shopper.data.communication.PendingChatMessage
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class ChatMessagesMarkReadMapper(
  private val vm: ISChatVM
) : Function<Triple<Pair<List<ChatMessage>, List<PendingChatMessage>>, Boolean, Map<String, @JvmSuppressWildcards TranslatedTextSpec.State>>, ObservableSource<Triple<Pair<List<ChatMessage>, List<PendingChatMessage>>, Boolean, Map<String, @JvmSuppressWildcards TranslatedTextSpec.State>>>> {
  override fun apply(
    unreadCounts: Triple<Pair<List<ChatMessage>, List<PendingChatMessage>>, Boolean, Map<String, @JvmSuppressWildcards TranslatedTextSpec.State>>
  ): ObservableSource<Triple<Pair<List<ChatMessage>, List<PendingChatMessage>>, Boolean, Map<String, @JvmSuppressWildcards TranslatedTextSpec.State>>> {
    // The steps are chained with andThen, so dismissAlerts starts only after the local mark-read
    // completes.
    return vm.communicationRepo.markConversationReadLocally(
      topicId = vm.topicId,
      topicType = vm.topicType
    ).andThen(
      vm.communicationRepo.dismissAlerts(
        topicId = vm.topicId,
        topicType = vm.topicType
      )
    ).andThen(
      Observable.just(unreadCounts)
    )
  }
}
