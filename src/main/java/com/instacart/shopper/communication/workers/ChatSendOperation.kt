/*
 * Enqueues the work that sends one pending chat message, as an Rx Action run when the Completable
 * from enqueueWorker is subscribed. When the message names a valid image file, the work is a
 * chain: an image-processing step, then a send step that needs the network. Otherwise only the
 * send step is queued, with a warning logged when a path was given but is not a valid file. Both
 * branches use one unique work name per message id and append to it, so work for the same id
 * queues behind earlier work.
 */
package com.instacart.shopper.communication.workers

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import com.instacart.shopper.core.utils.android.ext.isValidFile
import com.instacart.shopper.data.communication.PendingChatMessage
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.log.Codeowner_sharedshopper_communicationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.workers.networkRequiredConstraint
import io.reactivex.rxjava3.functions.Action
import java.util.concurrent.TimeUnit

internal class ChatSendOperation(
    private val message: PendingChatMessage,
    private val impl: ISChatWorkerApiImpl
) : Action {
    override fun run() {
        if (message.imagePath.isNotEmptyNorNull() && message.imagePath.isValidFile()) {
            // The send step gets no input data of its own, so WorkManager gives it the processor's
            // output, which holds the message data.
            impl.workManager
                .beginUniqueWork(
                    "chat_send_operations: ${message.id}",
                    ExistingWorkPolicy.APPEND,
                    OneTimeWorkRequestBuilder<ChatImageProcessorWorker>()
                        .setInputData(message.toData())
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                        .build()
                ).then(
                    OneTimeWorkRequestBuilder<ISChatSendWorker>()
                        .setConstraints(networkRequiredConstraint)
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                        .build()
                ).enqueue()
        } else {
            // A null or empty path is the plain text case and is not logged.
            if (message.imagePath.isNotEmptyNorNull()) {
                val team = Codeowner_sharedshopper_communicationimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.w("chat worker sendMessage called with invalid file path : ${message.imagePath}")
            }
            impl.workManager
                .beginUniqueWork(
                    "chat_send_operations: ${message.id}",
                    ExistingWorkPolicy.APPEND,
                    OneTimeWorkRequestBuilder<ISChatSendWorker>()
                        .setInputData(message.toData())
                        .setConstraints(networkRequiredConstraint)
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                        .build()
                ).enqueue()
        }
    }
}
