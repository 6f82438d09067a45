package com.instacart.shopper.communication.chat

import java.util.concurrent.Callable

/**
 * Loads the saved draft for the view model's current topic.
 */
class DraftCallable(private val vm: ISChatVM) : Callable<Any?> {

    /**
     * This reads topicId when call runs. Because topicId is a var, a changed topic's draft is
     * returned.
     */
    override fun call(): Any? {
        return vm.chatDrafts.getDraft(vm.topicId)
    }
}
