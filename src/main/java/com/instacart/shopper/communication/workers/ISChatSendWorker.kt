/*
 * Sends one queued shopper chat message, described entirely by the worker's input data, and
 * records the outcome in local storage. workSingle asks an experiment which path to use.
 * sendChatHydra builds a typed request for the shopper chat messages service, while sendChatLegacy
 * posts multipart fields through CommunicationRepo. Both paths share the same tail. A successful
 * send goes to cleanupAndUpdateDb, which deletes the resized image file and replaces the pending
 * row with the sent message. Any error left after retryExponential goes to onChatSendError, which
 * flags the pending row as failed and tracks an analytics event.
 */
package com.instacart.shopper.communication.workers

import android.content.Context
import android.os.Bundle
import androidx.work.WorkerParameters
import com.instacart.telvaren.v2.ahoy.AhoyImpl
import com.instacart.roulette.Features
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.communication.CommunicationComponent
import com.instacart.shopper.communication.CommunicationRepo
import com.instacart.shopper.communication.chat.ChatAnalyticsImpl
import com.instacart.shopper.dao.communication.ChatMessageDaoImpl
import com.instacart.shopper.dao.communication.PendingChatMessageDaoImpl
import com.instacart.shopper.data.communication.ChatMessage
import com.instacart.shopper.log.Codeowner_sharedshopper_communicationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.network.toImagePart
import com.instacart.shopper.network.toRequestBody
import com.instacart.shopper.workers.ISRxWorker
import instacart.fulfillment.public_apis.shopper_chat_messages.v1.CreateShopperChatMessageRequest
import instacart.fulfillment.public_apis.shopper_chat_messages.v1.CreateShopperChatMessageResponse
import instacart.fulfillment.public_apis.shopper_chat_messages.v1.ShopperChatMessagesServiceApi
import instacart.fulfillment.public_apis.shopper_chat_messages.v1.TopicType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle
import okhttp3.RequestBody
import okio.ByteString.Companion.toByteString

/**
 * A WorkManager worker whose result is an RxJava Single. Both send paths emit Result.success for a
 * sent message, a fraud-flagged message and a failed send alike, so a failure is recorded in the
 * pending row rather than in the work result.
 */
class ISChatSendWorker(context: Context, workerParameters: WorkerParameters) :
    ISRxWorker<CommunicationComponent.Parent>(context, workerParameters) {

    /**
     * These fields are filled by inject below, and the send paths read them, so inject has to run
     * before workSingle.
     */
    @Inject internal lateinit var chatMessageDao: ChatMessageDaoImpl
    @Inject internal lateinit var pendingChatMessageDao: PendingChatMessageDaoImpl
    @Inject internal lateinit var communicationRepo: CommunicationRepo
    @Inject internal lateinit var chatAnalytics: ChatAnalyticsImpl
    @Inject internal lateinit var batchRepo: ISBatchRepoApi
    @Inject internal lateinit var chatRouletteApi: AhoyImpl.ChatRouletteApi
    @Inject internal lateinit var shopperChatMessagesService: ShopperChatMessagesServiceApi
    @Inject internal lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * These getters read inputData on each access. Absent keys give null for the image path, -1
     * for the ids and an empty string for the topic type, and cleanupAndUpdateDb treats an empty
     * topic type as "skip the database update".
     */
    val imageToSendPath get() = inputData.getString("chat_image_path")
    val pendingMessageId get() = inputData.getLong("chat_id", -1L)
    val topicId get() = inputData.getLong("chat_topic_id", -1L)
    val topicType get() = inputData.getString("chat_topic_type")?: ""

    override fun inject(args: Bundle?, parent: CommunicationComponent.Parent) {
        parent.communicationComponent().inject(this)
    }

    override fun workSingle(): Single<Result> {
        logger().v("chat send worker path of resized image is $imageToSendPath")

        // The variant is fetched on every run of the worker, so a re-run work request may take a
        // different send path than an earlier run did.
        val roulette = Features.newExperiment("ful_ft_instore_android_special_request_validations_chat")
        val variant = chatRouletteApi.getRouletteVariant(roulette)
        // Any non-control variant sends through the shopper chat messages service.
        val isAhoyChatMigrationEnabled = variant != "CONTROL"

        return if (isAhoyChatMigrationEnabled) sendChatHydra() else sendChatLegacy()
    }

    private fun logger(): Logger {
        val team = Codeowner_sharedshopper_communicationimpl.CODEOWNER
        // Uses the team-specific logger when a code owner is set, otherwise the shared
        // TimberLogger.
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    private fun sendChatHydra(): Single<Result> {
        // defer postpones reading inputData and building the chain until subscription. rxSingle
        // runs its block again on every subscription, so each retry rereads the image file and
        // creates a new image UUID.
        return Single.defer {
            val shopperCreateChat = rxSingle(ioDispatcher) {
                // This read runs inside the retry and error handling below, so a read failure
                // ends in marking the pending row as failed.
                val imageBytes = imageToSendPath?.let { imagePath ->
                    File(imagePath).inputStream().use { it.readBytes() }.toByteString()
                }
                // The image is always labelled image/jpeg, and a random UUID is passed as its
                // third argument.
                val image = imageBytes?.let { byteString ->
                    CreateShopperChatMessageRequest.Image(
                        byteString,
                        "image/jpeg",
                        UUID.randomUUID().toString()
                    )
                }

                // Topic type strings map to the enum, and an empty or unrecognized string becomes
                // TOPIC_TYPE_UNKNOWN after an error log. A sub-topic id at its -1 default is
                // passed as null instead of as -1.
                val request = CreateShopperChatMessageRequest(
                    topicId,
                    when (topicType) {
                        "OrderDelivery" -> TopicType.TOPIC_TYPE_ORDER_DELIVERY
                        "Region" -> TopicType.TOPIC_TYPE_REGION
                        else -> {
                            logger().e("chat send failed to convert topic_type")
                            TopicType.TOPIC_TYPE_UNKNOWN
                        }
                    },
                    inputData.getLong("chat_sub_topic_id", -1L)
                        .takeIf { it != -1L },
                    inputData.getString("chat_sub_topic_type"),
                    inputData.getLong("chat_recipient_id", -1L),
                    null,
                    inputData.getString("chat_message"),
                    image
                )
                // The call runs on ioDispatcher. A thrown exception fails the Single and enters
                // the retry chain.
                shopperChatMessagesService.CreateShopperChatMessage(request)
            }

            shopperCreateChat.flatMap { response ->
                when (response.status) {
                    // A fraud flag is final, so the pending row is deleted rather than marked
                    // failed. notifyChatFraud runs only after the delete completes. The image file
                    // stays on disk because cleanupAndUpdateDb is not reached on this branch.
                    CreateShopperChatMessageResponse.Status.STATUS_FLAGGED_AS_FRAUD -> {
                        logger().v("chat send failed due to fraudulent message ")
                        return@flatMap pendingChatMessageDao.delete(pendingMessageId)
                            .subscribeOn(Schedulers.io())
                            .doOnComplete {
                                communicationRepo.notifyChatFraud()
                            }
                            .toSingleDefault(Result.success())
                    }
                    // Success leaves the when and falls through to cleanupAndUpdateDb below.
                    CreateShopperChatMessageResponse.Status.STATUS_SUCCESS -> {
                    }
                    CreateShopperChatMessageResponse.Status.STATUS_UNAUTHORIZED,
                    CreateShopperChatMessageResponse.Status.STATUS_FORBIDDEN -> {
                        // Throwing inside flatMap turns the status into an error. retryExponential
                        // then resubscribes, and if the error persists, onChatSendError marks the
                        // message failed.
                        throw RuntimeException(
                            "chat send worker " +
                                "Failed with server error: ${response.status.name}"
                        )
                    }
                    else -> {
                        // Other statuses are logged and then handled like the server errors above.
                        logger().v(
                            "chat send worker non-fatal encountered error: ${response.status.name}"
                        )
                        throw RuntimeException(
                            "chat send worker " +
                                "Failed with server error: ${response.status.name}"
                        )
                    }
                }
                // Missing response fields fall back: ids become -1 and the timestamp becomes the
                // current time. Any topic type other than REGION, including UNKNOWN, is stored as
                // "OrderDelivery". cleanupAndUpdateDb still receives the input topic type and
                // topic id for its own checks.
                cleanupAndUpdateDb(
                    imageToSendPath = imageToSendPath,
                    topicId = topicId,
                    topicType = topicType,
                    pendingMessageId = pendingMessageId,
                    chatMessage = ChatMessage(
                        id = response.id ?: -1L,
                        topicId = response.topic_id ?: -1L,
                        recipientId = response.recipient_id ?: -1L,
                        topicType = when (response.topic_type) {
                            TopicType.TOPIC_TYPE_REGION -> "Region"
                            else -> "OrderDelivery"
                        },
                        message = response.body,
                        imageUrl = response.image_url,
                        timestamp = response.created_at?.let { Date.from(it) } ?: Date(),
                        source = "shopper"
                    )
                )
            }.retryExponential()
                .onErrorResumeNext {
                    // This branch is reached once retryExponential gives up. The worker then emits
                    // whatever onChatSendError emits.
                    onChatSendError(topicType = topicType, topicId = topicId, pendingMessageId = pendingMessageId)
                }
        }
    }

    private fun sendChatLegacy(): Single<Result> {
        return Single.defer {
            // topic_type, topic_id and recipient_id are always sent, even when they are empty or
            // -1. body, sub_topic_id and sub_topic_type are added only when present, so a missing
            // sub-topic id (-1) adds no field.
            val paramsMap = mutableMapOf<String, RequestBody>().apply {
                put("topic_type", topicType.toRequestBody())
                put("topic_id", topicId.toString().toRequestBody())
                put(
                    "recipient_id",
                    inputData.getLong("chat_recipient_id", -1L).toString()
                        .toRequestBody()
                )
                inputData.getString("chat_message")?.let {
                    put("body", it.toRequestBody())
                }
                inputData.getLong("chat_sub_topic_id", -1L)
                    .takeIf { it != -1L }
                    ?.let {
                        put("sub_topic_id", it.toString().toRequestBody())
                    }
                inputData.getString("chat_sub_topic_type")?.let {
                    put("sub_topic_type", it.toRequestBody())
                }
            }

            // paramsMap and image are built once per subscription of the deferred block.
            // retryExponential resubscribes only to the sendChatMessage Single, so retries reuse
            // these same request parts.
            val image = imageToSendPath?.let { File(it).toImagePart("image") }
            communicationRepo.sendChatMessage(paramsMap, image)
                .flatMap { result ->
                    if (!result.isSuccessful()) {
                        // An unsuccessful result becomes an error so it goes through
                        // retryExponential and, if still failing, onChatSendError.
                        throw RuntimeException(
                            "chat send Worker Failed with Server" +
                                " error: [${result.statusCode()}] ${result.fullErrorMessage}"
                        )
                    }

                    val rawMessage = result.data!!
                    // Unlike the hydra path, the recipient id and topic type stored here come from
                    // the input, not from the server reply.
                    val recipientId = inputData.getLong("chat_recipient_id", -1L)
                    val updateMessage = ChatMessage(
                        id = rawMessage.id,
                        topicId = rawMessage.topicId,
                        recipientId = recipientId,
                        topicType = topicType,
                        message = rawMessage.body,
                        imageUrl = rawMessage.imageUrl,
                        timestamp = rawMessage.createdAt,
                        source = "shopper"
                    )
                    cleanupAndUpdateDb(imageToSendPath, topicId, topicType, pendingMessageId, updateMessage)
                }
                .retryExponential()
                .onErrorResumeNext { onChatSendError(topicType, topicId, pendingMessageId) }
        }
    }

    /**
     * Takes its inputs as parameters rather than reading the getters, so both send paths pass in
     * the values they used.
     */
    private fun cleanupAndUpdateDb(
        imageToSendPath: String?,
        topicId: Long,
        topicType: String,
        pendingMessageId: Long,
        chatMessage: ChatMessage
    ): Single<Result> {
        logger().v("chat send succeeded, cleaning up and updating db")

        // The image file is deleted before the topic type check, so it is removed even when the
        // database work is skipped. The delete result is ignored.
        imageToSendPath?.let { path -> File(path).delete() }

        // A blank topic type skips all database work and the topic id check, so the pending row is
        // left in place.
        if (topicType.isBlank()) {
            return Single.just(Result.success())
        }
        // A database failure here is logged and does not retry the send, which already succeeded.
        // The pending row is removed before the sent message is inserted.
        return pendingChatMessageDao.delete(pendingMessageId)
            .subscribeOn(Schedulers.io())
            .andThen(chatMessageDao.insertMessage(chatMessage))
            .doOnComplete { logger().v("chat send clean up succeeded") }
            .andThen(
                Completable.fromAction {
                    // For example, a "ChatConversation" message queued with topicId 0 that the
                    // server saves under topic 42 triggers notifyTopicIdChange(42). A matching
                    // topic id, or any other topic type, triggers nothing.
                    if (topicType == "ChatConversation" &&
                        topicId != chatMessage.topicId
                    ) {
                        communicationRepo.notifyTopicIdChange(chatMessage.topicId)
                    }
                }
            )
            .toSingleDefault(Result.success())
            .onErrorReturn { error ->
                logger().e("chat send clean up failed: ${error.message}")
                Result.success()
            }
    }

    private fun onChatSendError(
        topicType: String,
        topicId: Long,
        pendingMessageId: Long
    ): Single<Result> {
        // Only order-delivery topics carry an order id. "OrderDelivery" with topicId 123 tracks
        // orderId 123, while "Region" tracks -1.
        val orderId = if (topicType == "OrderDelivery") topicId else -1L
        // The row is flagged failed before the analytics event is tracked. Nothing here recovers
        // an error from either step, so such an error becomes the worker's emitted error.
        return pendingChatMessageDao.setFailed(pendingMessageId, true)
            .subscribeOn(Schedulers.io())
            .andThen(
                chatAnalytics.trackEventCompletable(
                    "communications.chat.message_failed", topicType, topicId, orderId,
                    mapOf("source" to "chat_screen")
                )
            )
            .toSingleDefault(Result.success())
    }
}
