package com.instacart.shopper.communication

import android.os.Bundle

import com.instacart.shopper.data.communication.ChatMessage
import com.instacart.shopper.data.communication.ChatMessagesWithCustomer
import com.instacart.shopper.data.communication.Communication
import com.instacart.shopper.data.communication.Conversation
import com.instacart.shopper.data.communication.ConversationSection
import com.instacart.shopper.data.communication.IASAlert
import com.instacart.shopper.data.communication.ISRawSentChatMessage
import com.instacart.shopper.data.communication.InboxMessage
import com.instacart.shopper.data.communication.PendingChatMessage
import com.instacart.shopper.network.ISResultData
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.io.IOException

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface CommunicationRepo {

    /**
     * Send the message specified to the specific topic.
     *
     * @param topicType the type of the topic to send the message to.
     * @param topicId the topic id to send the message to.
     * @param recipientId the recipient. Pass -1 if not needed.
     * @param message the text to send. Pass null if only an image is sent.
     * @param imagePath the local path of an image to send. Pass null if not needed.
     * @param subTopicId with subTopicType, what the message is about. Pass null if not needed.
     */
    @Throws(IOException::class)
    fun sendMessage(
        topicType: String,
        topicId: Long,
        recipientId: Long = -1L,
        message: String? = null,
        imagePath: String? = null,
        subTopicId: Long? = null,
        subTopicType: String? = null
    ): Completable

    /**
     * Unlike the other per-topic methods, this one accepts a null topic id.
     */
    fun getCommunicationSavingLocally(topicId: Long?): Observable<Communication>

    fun logisticsAlerts(): Observable<List<IASAlert>>

    fun conversationSections(): Observable<List<ConversationSection>>

    fun unreadConversations(): Observable<List<Conversation>>

    fun unreadConversationsCount(): Observable<Int>

    fun unreadConversationsCountForOrderDelivery(orderDeliveryId: Long): Observable<Int>

    fun unreadConversationsForOrderDeliveries(orderDeliveryIDs: List<Long>): Observable<List<Conversation>>

    fun unreadAlerts(): Observable<List<IASAlert>>

    /**
     * The parameter order differs from the overload below: topicId comes first here, topicType
     * first there.
     */
    fun insertLocalMessage(
        topicId: Long,
        topicType: String,
        message: String
    ): Completable

    fun insertLocalMessage(
        topicType: String,
        topicId: Long,
        messageResId: Int,
        vararg messageFormatParams: Any
    ): Completable

    fun markConversationReadLocally(
        topicId: Long,
        topicType: String
    ): Completable

    @Throws(IOException::class)
    fun saveInAppStickyAlert(data: Bundle): Completable

    /**
     * Fetches the topic's chat messages from the server and saves them locally.
     */
    fun fetchChatMessagesSavingLocally(
        topicId: Long,
        recipientId: Long,
        topicType: String
    ): Observable<ChatMessagesWithCustomer>

    fun resendMessage(messageId: Long): Completable

    fun notifyCommunicationIconsStale()

    /**
     * A PublishRelay only delivers to current subscribers and never replays, so subscribe before
     * notifyCommunicationIconsStale() fires.
     */
    fun communicationIconsStale(): PublishRelay<Unit>

    fun notifyTopicIdChange(topicId: Long)

    /**
     * Same as above: a topic id change sent before subscribing is lost.
     */
    fun observeTopicIdChanges(): PublishRelay<Long>

    fun unreadCommunications(): Observable<*>

    fun dismissAlerts(topicId: Long, topicType: String): Completable

    /**
     * Debounced, so a burst of changes is delivered as later, fewer emissions.
     */
    fun observeAllChatMessages(
        topicId: Long,
        topicType: String
    ): Observable<Pair<List<ChatMessage>, List<PendingChatMessage>>>

    /**
     * Emits only when the value differs from the previous one.
     */
    fun observeLocalChatMessages(
        topicId: Long,
        topicType: String
    ): Observable<List<ChatMessage>>

    fun notifyChatFraud()

    /**
     * Hot relay without replay; earlier notifyChatFraud() calls are not seen by late subscribers.
     */
    fun observeChatFraudUpdates(): PublishRelay<Unit>

    /**
     * Sends the message specified to the topic passed in.
     */
    fun sendChatMessage(
        parameters: MutableMap<String, RequestBody>,
        image: MultipartBody.Part?
    ): Single<ISResultData<ISRawSentChatMessage?>>

    /**
     * Yields one element taken from an underlying stream, as a Single.
     */
    fun inboxMessage(id: Long): Single<InboxMessage>

    fun markInboxMessageRead(messageId: Long): Completable
}
