/*
 * Runs as one background work step that reads a pending chat message from its input data,
 * downscales the attached image when there is one, and outputs the message as data for the next
 * step. inject takes the analytics and offline objects from the app component reached through the
 * communication component. Any error thrown while reading or resizing is logged and turned into a
 * success that carries the unchanged input, so the work still ends in success.
 */
package com.instacart.shopper.communication.workers

import android.content.Context
import android.os.Bundle
import androidx.work.WorkerParameters
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.communication.CommunicationComponent
import com.instacart.shopper.core.utils.android.image.ISImageUtils
import com.instacart.shopper.data.communication.PendingChatMessage
import com.instacart.shopper.log.Codeowner_sharedshopper_communicationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.workers.ISRxWorker
import io.reactivex.rxjava3.core.Single

class ChatImageProcessorWorker(
    appContext: Context,
    params: WorkerParameters
) : ISRxWorker<CommunicationComponent.Parent>(appContext, params) {

    private val logTagForSearching: String = "chat image resize"

    override fun inject(bundle: Bundle?, componentParent: CommunicationComponent.Parent) {
        val appComponent: DaggerISAppComponent.ISAppComponentImpl =
            componentParent.communicationComponent().iSAppComponentImpl
        analyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        offlineApi = appComponent.offlineModeImpl()
    }

    override fun workSingle(): Single<Result> {
        return Single.fromSupplier<Result> {
            // -1 marks an id that was not part of the input
            val chatId = inputData.getLong("chat_id", -1L)
            // Any value of -1 or below becomes null. For example, a missing key gives the default
            // of -1, so the id is null.
            val id = if (chatId <= -1L) null else chatId
            val topicType = inputData.getString("chat_topic_type")
            // Unlike the chat id, topic and recipient ids keep -1 when absent.
            val topicId = inputData.getLong("chat_topic_id", -1L)
            val recipientId = inputData.getLong("chat_recipient_id", -1L)
            val messageText = inputData.getString("chat_message")
            val inputImagePath = inputData.getString("chat_image_path")
            val subTopicIdValue = inputData.getLong("chat_sub_topic_id", -1L)
            // Only exactly -1 maps to null here, so a stored -2 would stay as -2.
            val subTopicId = if (subTopicIdValue != -1L) subTopicIdValue else null
            val subTopicType = inputData.getString("chat_sub_topic_type")
            val chatMessage = PendingChatMessage(
                id,
                topicId,
                subTopicId,
                recipientId,
                topicType,
                subTopicType,
                messageText,
                inputImagePath
            )
            val team = Codeowner_sharedshopper_communicationimpl.CODEOWNER
            // Uses the team logger when a code owner is set; the !! throws if teamTimberLoggers
            // has no entry for that team.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.v("$logTagForSearching message from input was \n$chatMessage")

            val imagePath = chatMessage.imagePath
            if (imagePath != null) {
                val resizeStartTimestamp = System.currentTimeMillis()
                // Both limits are 3024, and the same path is passed as source and destination.
                ISImageUtils.downscaleBitmap(
                    3024,
                    3024,
                    imagePath,
                    imagePath)
                // Elapsed wall-clock milliseconds for the resize, used only in the log line below.
                val timeTookToResize = System.currentTimeMillis() - resizeStartTimestamp

                val resizeLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                resizeLogger.v("$logTagForSearching success, it took ${timeTookToResize}ms to resize")
            }

            // Written back under the same keys, so the next step receives the message in the same
            // form.
            val output = chatMessage.toData()
            Result.Success(output)
        }.onErrorReturn { t ->
            val team = Codeowner_sharedshopper_communicationimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w(t, "$logTagForSearching image resize failed")
            // Returns the original input as a success, so a failed resize still lets a chained
            // send step run.
            Result.Success(inputData)
        }.doOnSuccess {
            val team = Codeowner_sharedshopper_communicationimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.v("$logTagForSearching image resize succeeded")
        }
    }
}
