package com.instacart.shopper.communication.chat

import java.util.concurrent.Callable

/**
 * Loads the saved draft for the view model's current topic.
 */
class DraftCallable(private val vm: ISChatVM) : Callable<String> {

    /**
     * This reads topicId when call runs. Because topicId is a var, a changed topic's draft is
     * returned. A topic with no draft gives empty text.
     */
    override fun call(): String {
        return vm.chatDrafts.getDraft(vm.topicId).orEmpty()
    }
}
