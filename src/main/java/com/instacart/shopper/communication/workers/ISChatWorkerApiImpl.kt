package com.instacart.shopper.communication.workers

import androidx.work.impl.WorkManagerImpl
import com.instacart.shopper.data.communication.PendingChatMessage
import io.reactivex.rxjava3.core.Completable

/**
 * Holds the WorkManagerImpl that ChatSendOperation uses to enqueue chat send work.
 */
class ISChatWorkerApiImpl(
    val workManager: WorkManagerImpl,
) {
    /**
     * Enqueues the work that sends the pending message when subscribed.
     */
    fun enqueueWorker(message: PendingChatMessage): Completable =
        Completable.fromAction(ChatSendOperation(message, this))
}
