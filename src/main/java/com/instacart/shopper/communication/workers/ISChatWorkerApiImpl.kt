package com.instacart.shopper.communication.workers

import androidx.work.impl.WorkManagerImpl

/**
 * Holds the WorkManagerImpl that ChatSendOperation uses to enqueue chat send work.
 */
class ISChatWorkerApiImpl(
    val workManager: WorkManagerImpl,
)
