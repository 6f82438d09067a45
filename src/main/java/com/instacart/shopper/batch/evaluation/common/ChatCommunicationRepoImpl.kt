package com.instacart.shopper.batch.evaluation.common

import com.instacart.shopper.api.dashboard.ISDashboardRepoApi
import com.instacart.shopper.communication.CommunicationRepo

/**
 * The chat repositories that the batch list reads together: the conversations' unread counts from
 * [communicationRepo] and the shopper's batches from [iSDashboardRepoApi].
 */
class ChatCommunicationRepoImpl(
    val communicationRepo: CommunicationRepo,
    val iSDashboardRepoApi: ISDashboardRepoApi
)
