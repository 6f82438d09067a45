/*
 * Keeps shopper communication data (conversations, inbox messages, chat messages, pending outgoing
 * chat messages and in-app alerts) in step between the communication endpoint and local DAOs.
 * Network fetches map raw responses into local models, write them through the DAOs and then
 * re-emit the mapped result, so callers get data only after it has been stored. Outgoing messages
 * are first stored as pending rows and then handed to the chat worker API, which also serves
 * resends. Three publish relays carry in-process signals (topic change, stale icons, chat fraud)
 * that keep no value, so a subscriber sees only signals accepted after it subscribes.
 */
package com.instacart.shopper.communication

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.data.communication.ISRawSentChatMessage
import com.instacart.shopper.network.ISResultData
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.communication.workers.ISChatWorkerApiImpl
import com.instacart.shopper.core.utils.android.ext.getCacheDirSafely
import com.instacart.shopper.core.utils.android.ext.getUniqueFileName
import com.instacart.shopper.core.utils.android.ext.isValidFile
import com.instacart.shopper.dao.communication.ChatMessageDaoImpl
import com.instacart.shopper.dao.communication.ConversationDaoImpl
import com.instacart.shopper.dao.communication.IASAlertDaoImpl
import com.instacart.shopper.dao.communication.InboxMessageDaoImpl
import com.instacart.shopper.dao.communication.PendingChatMessageDaoImpl
import com.instacart.shopper.data.communication.ChatMessage
import com.instacart.shopper.data.communication.ChatMessagesWithCustomer
import com.instacart.shopper.data.communication.Communication
import com.instacart.shopper.data.communication.ConversationSection
import com.instacart.shopper.data.communication.IASABanner
import com.instacart.shopper.data.communication.IASAMessage
import com.instacart.shopper.data.communication.IASAlert
import com.instacart.shopper.data.communication.InboxMessage
import com.instacart.shopper.data.communication.PendingChatMessage
import com.instacart.shopper.data.communication.UnreadCountUpdate
import com.instacart.shopper.data.communication.UnreadCommunicationInfo
import com.instacart.shopper.data.communication.Conversation
import com.instacart.shopper.demo.DemoModeApi
import com.instacart.shopper.jobs_processor.JobEvent
import com.instacart.shopper.log.Codeowner_sharedshopper_communicationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.moshi.serialization.MoshiSerializer
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.random.Random
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.buffer
import okio.source
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * Most DAO writes here are moved onto the io scheduler with subscribeOn, while reads are returned
 * as the DAO builds them; `events` receives a chat job event after each new outgoing message is
 * enqueued.
 */
class CommunicationRepoImpl(
    private val context: ContextThemeWrapper,
    private val serializer: MoshiSerializer,
    private val conversationDao: ConversationDaoImpl,
    private val inboxMessageDao: InboxMessageDaoImpl,
    private val chatMessageDao: ChatMessageDaoImpl,
    private val pendingChatMessageDao: PendingChatMessageDaoImpl,
    private val iasaDao: IASAlertDaoImpl,
    private val communicationEndpoint: ISCommunicationEndpoint,
    private val trueTime: ISTrueTimeImpl,
    private val chatWorkerApi: ISChatWorkerApiImpl,
    private val demoModeApi: DemoModeApi,
    private val events: Relay<JobEvent>,
) : CommunicationRepo {
    /**
     * Carries topic ids pushed by notifyTopicIdChange to observeTopicIdChanges; a relay never
     * completes or errors, so these streams stay open.
     */
    private val topicChangeRelay = PublishRelay.create<Long>()
    /**
     * Signalled by notifyCommunicationIconsStale; it is handed out as the relay itself, so holders
     * can also push into it.
     */
    private val communicationIconsStale = PublishRelay.create<Unit>()
    /**
     * Signal-only stream for chat fraud, fed by notifyChatFraud and read through
     * observeChatFraudUpdates.
     */
    private val chatFraudDetectionRelay = PublishRelay.create<Unit>()

    override fun communicationIconsStale() = communicationIconsStale

    /**
     * Regroups the flat conversation rows into sections each time the DAO emits, relying on the
     * sectionTitle that getCommunicationSavingLocally stores on every conversation.
     */
    override fun conversationSections(): Observable<List<ConversationSection>> =
        conversationDao.conversationsWithSectionTitle()
            .flatMap {
                // Rows titled A, B, A become two sections, one holding both A rows and one holding
                // the B row; the groups are collected only once the iterable for that emission
                // completes.
                Observable.fromIterable(it).groupBy { it.sectionTitle }
                    .flatMapSingle { it.toList() }
                    .map(::ConversationSection).toList().toObservable()
            }

    /**
     * The DAO takes the topic type before the id, the reverse of this method's parameters.
     */
    override fun dismissAlerts(topicId: Long, topicType: String) =
        iasaDao.dismissAlerts(topicType, topicId)
            .subscribeOn(Schedulers.io())

    /**
     * Fetches a chat, maps it to ChatMessage rows tagged with the caller's recipient, topic id and
     * type, stores them and then emits them with the customer. A null payload fails the `!!`
     * inside map, which reaches subscribers as an error and skips the insert.
     */
    override fun fetchChatMessagesSavingLocally(
        topicId: Long,
        recipientId: Long,
        topicType: String,
    ): Observable<ChatMessagesWithCustomer> =
        communicationEndpoint.getChatMessages(topicType, topicId)
            .subscribeOn(Schedulers.io())
            .map { resultData ->
                val chat = resultData.data!!
                // Every message copies the same customer fields; a message with no timestamp gets
                // the current device time.
                val messages =
                    chat.messages.map { message ->
                        val customer = chat.customer
                        ChatMessage(
                            id = message.id,
                            recipientId = recipientId,
                            topicId = topicId,
                            topicType = topicType,
                            message = message.content,
                            imageUrl = message.imageUrl,
                            iconType = message.iconType,
                            timestamp = message.timestamp ?: Date(),
                            readAt = message.readAt,
                            source = message.source,
                            fromCurrentShopper = message.fromCurrentShopper,
                            customerName = customer?.firstName ?: customer?.nameWithLastInitial ?: "",
                            customerAvatarUrl = customer?.avatarUrl ?: "",
                            customerDescription = customer?.description ?: "",
                            sender = message.sender,
                        )
                    }
                // The customer is carried alongside the messages because the next stage needs it
                // for ChatMessagesWithCustomer after the insert.
                Pair(messages, chat.customer)
            }
            .flatMap { (messages, customer) ->
                chatMessageDao.insertMessageList(messages)
                    .subscribeOn(Schedulers.io())
                    .andThen(Observable.just(ChatMessagesWithCustomer(messages, customer)))
            }

    /**
     * Results without data pass the filter only in demo mode, and then map to an empty
     * Communication that still clears the stored conversations. Writes run in a fixed order:
     * delete all conversations, insert inbox messages (existing inbox rows are not deleted first),
     * then insert each section's conversations. Only after all three finish is the Communication
     * emitted.
     */
    override fun getCommunicationSavingLocally(topicId: Long?): Observable<Communication> =
        communicationEndpoint.getCommunications(topicId).filter { it.data != null || demoModeApi.isDemoMode }.map { resultData ->
            val inbox =
                resultData.data?.let { rawCommunication ->
                    rawCommunication.inbox.map { rawInboxMessage ->
                        InboxMessage(
                            rawInboxMessage.id,
                            rawInboxMessage.unread,
                            rawInboxMessage.subject,
                            rawInboxMessage.body,
                            rawInboxMessage.createdAt,
                            rawInboxMessage.bodyHtml,
                        )
                    }
                } ?: emptyList()
            // Each Conversation keeps its section's title so conversationSections can rebuild the
            // grouping from the flat table.
            val sections =
                resultData.data?.let { rawCommunication ->
                    rawCommunication.sections.map { rawConversationSection ->
                        ConversationSection(
                            rawConversationSection.conversations.map {
                                // With no last message, the body falls back to an empty string and
                                // the timestamp to null.
                                val lastMessage = it.lastMessage
                                Conversation(
                                    topicId = it.topicId,
                                    topicType = it.topicType,
                                    batchRank = it.batchRank,
                                    senderAvatarUrl = it.senderAvatarUrl,
                                    senderInitials = it.senderInitials,
                                    senderName = it.senderName,
                                    unreadCount = it.unreadCount,
                                    lastMessageBody = lastMessage?.body ?: "",
                                    lastMessageTimestamp = lastMessage?.createdAt,
                                    sectionTitle = rawConversationSection.title,
                                )
                            },
                        )
                    }
                } ?: emptyList()
            Communication(inbox, sections)
        }
            .toObservable()
            .flatMap { communication ->
                conversationDao.deleteAll()
                    .subscribeOn(Schedulers.io())
                    .andThen(Observable.just(communication))
            }
            .flatMap { communication ->
                inboxMessageDao.insertInboxMessageList(communication.inbox)
                    .subscribeOn(Schedulers.io())
                    .andThen(Observable.just(communication))
            }
            .flatMap { communication ->
                Observable.fromIterable(communication.sections)
                    .flatMapCompletable { section ->
                        conversationDao.insertConversationList(section.conversations)
                            .subscribeOn(Schedulers.io())
                    }
                    .andThen(Observable.just(communication))
            }

    /**
     * Takes only the first emission of the DAO stream; if it completes without one, the Single
     * fails with NoSuchElementException.
     */
    override fun inboxMessage(id: Long) =
        inboxMessageDao.inboxMessage(id)
            .firstOrError()

    /**
     * Inserts a system-style chat line built from a string resource, with a random id, recipient 0
     * and source "split_order_info", timestamped with the device clock.
     */
    override fun insertLocalMessage(
        topicType: String,
        topicId: Long,
        @StringRes messageResId: Int,
        vararg messageFormatParams: Any,
    ) =
        chatMessageDao.insertMessage(
            ChatMessage(
                id = Random.nextLong(),
                recipientId = 0,
                topicId = topicId,
                topicType = topicType,
                message = context.getString(messageResId, *messageFormatParams),
                source = "split_order_info",
                timestamp = Date(),
            ),
        )

    override fun logisticsAlerts() =
        iasaDao.unreadLogisticsAlerts()

    /**
     * Changes only the local row; unlike markInboxMessageRead it makes no endpoint call.
     */
    override fun markConversationReadLocally(
        topicId: Long,
        topicType: String,
    ) =
        conversationDao.markAsRead(topicType, topicId)
            .subscribeOn(Schedulers.io())

    /**
     * Emissions where the message is already read are dropped, so no network call is made for
     * them. For an unread message the local row is marked first and the endpoint is called only
     * after that write completes.
     */
    override fun markInboxMessageRead(messageId: Long) =
        inboxMessageDao.inboxMessage(messageId)
            .filter { it.unread }
            .flatMapCompletable { message ->
                inboxMessageDao.markAsRead(messageId)
                    .subscribeOn(Schedulers.io())
                    .andThen(communicationEndpoint.markMessageRead(messageId))
            }

    override fun notifyChatFraud() {
        chatFraudDetectionRelay.accept(Unit)
    }

    override fun notifyCommunicationIconsStale() {
        communicationIconsStale.accept(Unit)
    }

    override fun notifyTopicIdChange(topicId: Long) {
        topicChangeRelay.accept(topicId)
    }

    /**
     * combineLatest emits nothing until both the sent and the pending streams have emitted once.
     * After that, the 50 ms debounce on the io scheduler collapses changes that land close
     * together in both tables into one emission.
     */
    override fun observeAllChatMessages(
        topicId: Long,
        topicType: String,
    ): Observable<Pair<List<ChatMessage>, List<PendingChatMessage>>> {
        return Observable.combineLatest(
            observeLocalChatMessages(topicId, topicType),
            pendingChatMessageDao.messages(topicId, topicType).distinctUntilChanged(),
        ) { messages, pending -> Pair(messages, pending) }
            .debounce(50, TimeUnit.MILLISECONDS, Schedulers.io())
    }

    override fun observeChatFraudUpdates() = chatFraudDetectionRelay

    /**
     * distinctUntilChanged drops a DAO emission equal to the previous list, so repeated identical
     * query results do not reach the UI.
     */
    override fun observeLocalChatMessages(
        topicId: Long,
        topicType: String,
    ) = chatMessageDao.messages(topicId, topicType).distinctUntilChanged()

    override fun observeTopicIdChanges() = topicChangeRelay

    /**
     * Writes false into the pending message's status before reading the row back, so the worker
     * receives the updated row. Only the first emission is used, and a missing row fails with
     * NoSuchElementException.
     */
    override fun resendMessage(messageId: Long): Completable =
        pendingChatMessageDao.updateMessageStatus(false, messageId)
            .subscribeOn(Schedulers.io())
            .andThen(pendingChatMessageDao.message(messageId).firstOrError())
            .flatMapCompletable { chatWorkerApi.enqueueWorker(it) }

    /**
     * Each required key ("conversation", "banner", "message", "id") ends the run block with null
     * if absent, and the method then completes without writing. Serializer failures and a
     * non-numeric id are thrown from this call itself rather than emitted through the Completable.
     */
    @Throws(IOException::class)
    override fun saveInAppStickyAlert(data: Bundle): Completable {
        // Builds the alert only when conversation, banner, message and id are all present
        val iasAlert =
            run {
                // Each JSON string is wrapped as a UTF-8 byte stream and buffered because the
                // serializer reads from an okio source.
                val update =
                    data.getString("conversation")?.let {
                        serializer.fromJson(
                            ByteArrayInputStream(it.toByteArray(Charsets.UTF_8)).source().buffer(),
                            UnreadCountUpdate::class.java,
                        )
                    } ?: return@run null
                val banner =
                    data.getString("banner")?.let {
                        serializer.fromJson(
                            ByteArrayInputStream(it.toByteArray(Charsets.UTF_8)).source().buffer(),
                            IASABanner::class.java,
                        )
                    } ?: return@run null
                val alertMessage =
                    data.getString("message")?.let {
                        serializer.fromJson(
                            ByteArrayInputStream(it.toByteArray(Charsets.UTF_8)).source().buffer(),
                            IASAMessage::class.java,
                        )
                    } ?: return@run null
                // toLong throws NumberFormatException for text such as "12a", and that exception
                // leaves the method directly.
                val id = data.getString("id")?.toLong() ?: return@run null
                // Type and url default to empty strings, while the alert sound stays null when the
                // key is absent.
                val type = data.getString("type") ?: ""
                val url = data.getString("url") ?: ""
                val alertSound = data.getString("alert_sound")
                // Arguments are positional, so their order must match the IASAlert constructor;
                // the topic comes from the conversation update and the timestamp and title come
                // from the banner.
                IASAlert(
                    id,
                    type,
                    url,
                    banner.timestamp,
                    banner.title,
                    alertMessage.header,
                    alertMessage.body,
                    update.topicType,
                    update.topicId,
                    null,
                    alertSound,
                )
            }

        if (iasAlert == null) {
            return Completable.complete()
        } else {
            // The "conversation" JSON is parsed a second time, here to read the unread count.
            val unreadCountUpdate =
                data.getString("conversation")?.let {
                    serializer.fromJson(
                        ByteArrayInputStream(it.toByteArray(Charsets.UTF_8)).source().buffer(),
                        UnreadCountUpdate::class.java,
                    )
                }

            if (unreadCountUpdate == null) {
                return Completable.complete()
            }

            // The unread count is written before the alert row is inserted, and both writes run on
            // the io scheduler.
            return conversationDao.changeUnreadCount(
                unreadCountUpdate.topicType,
                unreadCountUpdate.topicId,
                unreadCountUpdate.unreadCount,
            )
                .subscribeOn(Schedulers.io())
                .andThen(iasaDao.insertAlert(iasAlert).subscribeOn(Schedulers.io()))
        }
    }

    /**
     * Sends straight through the endpoint with no local pending row and no worker, unlike
     * sendMessage.
     */
    override fun sendChatMessage(
        parameters: MutableMap<String, RequestBody>,
        image: MultipartBody.Part?,
    ): Single<ISResultData<ISRawSentChatMessage?>> {
        return communicationEndpoint.sendChatMessage(parameters, image)
    }

    /**
     * Stores the message as pending and schedules the chat worker for it; invalid input completes
     * without writing anything.
     */
    @Throws(IOException::class)
    override fun sendMessage(
        topicType: String,
        topicId: Long,
        recipientId: Long,
        message: String?,
        imagePath: String?,
        subTopicId: Long?,
        subTopicType: String?,
    ): Completable {
        // The send is skipped only when both ids are non-positive; topicId 0 with recipientId 5
        // still proceeds.
        if (topicId <= 0 && recipientId <= 0) {
            return Completable.complete()
        }

        // At least one of a non-blank text or a valid image file is required; the warning goes to
        // the team logger when a code owner is set and to TimberLogger otherwise.
        if (message.isNullOrBlank() && !imagePath.isValidFile()) {
            val team = Codeowner_sharedshopper_communicationimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w("chat send message called with invalid file $imagePath as well as message")

            return Completable.complete()
        }

        val timestamp = trueTime.safeNow()

        // Moves the image into the cache directory under a unique "chat_image" name, trying a
        // rename first and copying then deleting the source when rename fails. If the source does
        // not exist, the new path is still recorded even though no file was written there.
        val copiedImagePath = imagePath?.let {
            val cacheDir = context.getCacheDirSafely()
            val infile = File(it)
            val outFile = getUniqueFileName(cacheDir, "chat_image")

            if (infile.exists() && !infile.renameTo(outFile)) {
                infile.copyTo(outFile)
                infile.delete()
            }

            outFile.absolutePath
        }

        // Built without an id; the database assigns one on insert.
        val pendingMessage =
            PendingChatMessage(
                recipientId = recipientId,
                topicId = topicId,
                topicType = topicType,
                subTopicType = subTopicType,
                subTopicId = subTopicId,
                imagePath = copiedImagePath,
                message = message,
                timestamp = timestamp,
            )

        // The insert yields the generated row id, and the message is rebuilt with it so the worker
        // can find and update the stored row. The failed flag is copied unchanged.
        return pendingChatMessageDao.insertMessage(message = pendingMessage)
            .subscribeOn(Schedulers.io())
            .map { id ->
                PendingChatMessage(
                    id,
                    pendingMessage.topicId,
                    pendingMessage.subTopicId,
                    pendingMessage.recipientId,
                    pendingMessage.topicType,
                    pendingMessage.subTopicType,
                    pendingMessage.message,
                    pendingMessage.imagePath,
                    pendingMessage.timestamp,
                    pendingMessage.failed,
                )
            }
            .flatMapCompletable { chatWorkerApi.enqueueWorker(it) }
            .doOnComplete { events.accept(JobEvent.ChatJobEvent) }
    }

    override fun unreadAlerts() =
        iasaDao.unreadAlerts()

    /**
     * Conversation unread counts of 3 plus inbox unread 1 give isUnread true and "4"; nothing is
     * emitted until both counts have arrived.
     */
    override fun unreadCommunications(): Observable<UnreadCommunicationInfo> {
        return Observable.combineLatest(
            unreadConversationsCount(),
            inboxMessageDao.unreadInboxMessagesCount(),
            { conversationsCount, inboxMessagesCount ->
                UnreadCommunicationInfo(
                    isUnread = conversationsCount > 0 || inboxMessagesCount > 0,
                    unreadCountString = (conversationsCount + inboxMessagesCount).toString(),
                )
            },
        )
    }

    override fun unreadConversations(): Observable<List<Conversation>> =
        conversationDao.unreadConversations()

    /**
     * Adds unread counts across all unread conversations, so counts [2, 3] give 5 and an empty
     * list gives 0.
     */
    override fun unreadConversationsCount(): Observable<Int> =
        unreadConversations().map { conversationList -> conversationList.sumBy { it.unreadCount } }

    /**
     * Wraps the single id in a list and sums the matching conversations' unread counts.
     */
    override fun unreadConversationsCountForOrderDelivery(orderDeliveryId: Long): Observable<Int> {
        return unreadConversationsForOrderDeliveries(listOf(orderDeliveryId))
            .map { it.sumBy { conversation -> conversation.unreadCount } }
    }

    override fun unreadConversationsForOrderDeliveries(orderDeliveryIDs: List<Long>): Observable<List<Conversation>> =
        conversationDao.unreadConversationsForOrderDeliveries(orderDeliveryIDs)

    /**
     * Takes ready text rather than a string resource, stamps it with trueTime.safeNow() instead of
     * Date() and tags it "chat_banner". Its topicId comes before topicType, the reverse of the
     * resource overload.
     */
    override fun insertLocalMessage(topicId: Long, topicType: String, message: String)=
        chatMessageDao.insertMessage(
            ChatMessage(
                id = Random.nextLong(),
                recipientId = 0,
                topicId = topicId,
                topicType = topicType,
                message = message,
                source = "chat_banner",
                timestamp = trueTime.safeNow(),
            ),
        )
}
