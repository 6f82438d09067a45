package com.instacart.shopper.communication

import android.os.Bundle

import com.instacart.shopper.data.communication.Communication
import com.instacart.shopper.data.communication.ConversationSection
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.observable.ObservableDebounceTimed
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable

import java.io.IOException

import okhttp3.MultipartBody

/**
 * Several methods return concrete Rx operator types rather than plain Observable or Completable.
 */
interface CommunicationRepo {

    /**
     * Send the message specified to the specific topic.
     *
     * @param message the message to send to the topic.
     * @param topicId the topic id to send the message to.
     * @param orderDeliveryId if this is a support type. Pass -1 if not needed.
     * @param imageUrl If sending an image to support. Pass null if not needed.
     * @param videoUrl if sending a video to support. Pass null if not needed.
     * @param replyMessageId if sending a reply. Pass null if not a reply.
     */
    @Throws(IOException::class)
    fun sendMessage(
        message: String,
        topicId: Long,
        orderDeliveryId: Long = -1L,
        imageUrl: String? = null,
        videoUrl: String? = null,
        replyMessageId: Long? = null,
        clientTrackingId: String? = null
    ): Completable

    /**
     * Unlike the other per-topic methods, this one accepts a null topic id.
     */
    fun getCommunicationSavingLocally(topicId: Long?): Observable<Communication>

    fun logisticsAlerts(): ObservableMap<*, *>

    fun conversationSections(): Observable<List<ConversationSection>>

    fun unreadConversations(): ObservableMap<*, *>

    fun unreadConversationsCount(): ObservableMap<*, *>

    fun unreadConversationsCountForOrderDelivery(orderDeliveryId: Long): ObservableMap<*, *>

    fun unreadConversationsForOrderDeliveries(orderDeliveryIds: List<Long>): ObservableMap<*, *>

    fun unreadAlerts(): ObservableMap<*, *>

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
        conversationPassword: String
    ): Completable

    @Throws(IOException::class)
    fun saveInAppStickyAlert(data: Bundle): Completable

    /**
     * toTs is a Long but fromTs is a String, so the two bounds are passed in different types.
     */
    fun fetchChatMessagesSavingLocally(
        topicId: Long,
        toTs: Long,
        fromTs: String
    ): Observable<*>

    fun resendMessage(chatMessageId: Long): Completable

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
    fun observeTopicIdChanges(): PublishRelay<*>

    fun unreadCommunications(): Observable<*>

    fun dismissAlerts(topicId: Long, ids: String): Completable

    /**
     * Debounced, so a burst of changes is delivered as later, fewer emissions.
     */
    fun observeAllChatMessages(
        topicId: Long,
        conversationPassword: String
    ): ObservableDebounceTimed<*>

    /**
     * Emits only when the value differs from the previous one.
     */
    fun observeLocalChatMessages(
        topicId: Long,
        conversationPassword: String
    ): ObservableDistinctUntilChanged<*, *>

    fun notifyChatFraud()

    /**
     * Hot relay without replay; earlier notifyChatFraud() calls are not seen by late subscribers.
     */
    fun observeChatFraudUpdates(): PublishRelay<Unit>

    /**
     * Sends the message specified to the topic passed in.
     */
    fun sendChatMessage(
        messageFields: LinkedHashMap<String, Any>,
        imageAttachment: MultipartBody.Part?
    ): Single<*>

    /**
     * Yields one element taken from an underlying stream, as a Single.
     */
    fun inboxMessage(chatMessageId: Long): ObservableElementAtSingle<*>

    fun markInboxMessageRead(chatMessageId: Long): Completable
}
