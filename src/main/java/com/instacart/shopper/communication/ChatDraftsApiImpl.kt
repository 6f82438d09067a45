package com.instacart.shopper.communication

/**
 * Holds the drafts in memory for the life of the process, one per topic.
 */
class ChatDraftsApiImpl : ChatDraftsApi {

    private val drafts = HashMap<Long, String>()

    @Synchronized
    override fun saveDraft(topicId: Long, draft: String) {
        drafts[topicId] = draft
    }

    @Synchronized
    override fun getDraft(topicId: Long): String? = drafts[topicId]

    @Synchronized
    override fun clearDraft(topicId: Long): String? = drafts.remove(topicId)
}
