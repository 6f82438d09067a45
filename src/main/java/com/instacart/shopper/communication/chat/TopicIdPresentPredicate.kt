package com.instacart.shopper.communication.chat

import io.reactivex.rxjava3.functions.Predicate

/**
 * A topic id of zero or below blocks every trigger.
 */
class TopicIdPresentPredicate(
  private val vm: ISChatVM,
) : Predicate<Any> {
  /**
   * @param trigger Ignored; only the current topic id is checked.
   */
  override fun test(trigger: Any): Boolean {
    // Only poll once a valid topic id is set
    return vm.topicId > 0
  }
}
