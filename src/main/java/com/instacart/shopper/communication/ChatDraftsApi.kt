package com.instacart.shopper.communication

/**
 * Keeps at most one draft per topic, keyed by topic id.
 */
interface ChatDraftsApi {
    /**
     * @param topicId topic the draft belongs to
     * @param draft text of the draft
     */
    fun saveDraft(topicId: Long, draft: String)

    /**
     * @param topicId topic the draft belongs to
     * @return draft if exists, otherwise null
     */
    fun getDraft(topicId: Long): String?

    fun clearDraft(topicId: Long): String?
}
