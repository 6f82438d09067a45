/*
 * Turns stored and pending messages, the delivery and the translation settings into a stream of
 * message lists for the screen. When chat is disabled the result is a single error. Otherwise the
 * result subscribes to a translation download and then to ongoing translation updates, rebuilding
 * the whole view-state list on every translation result.
 */
package com.instacart.shopper.communication.chat

import android.net.Uri
import com.instacart.shopper.analytics.structured.TranslationMsgType
import com.instacart.shopper.data.communication.ChatMessage
import com.instacart.shopper.data.communication.PendingChatMessage
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.translation.hashText
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.delivery.translation.TranslationRepo
import com.instacart.shopper.delivery.translation.trackTranslationAppeared
import com.instacart.shopper.delivery.translation.translationitem.toTranslationSpec
import com.instacart.shopper.ext.toStringFormat
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import java.io.File

/**
 * Flattens the translation pair into one triple whose shape matches what
 * ChatMessagesMarkReadMapper and ChatMessagesTranslationMapper take; no values change.
 */
internal object ChatMessagesCombiner : BiFunction<Pair<List<ChatMessage>, List<PendingChatMessage>>, Pair<Boolean, Map<String, TranslatedTextSpec.State>>, Triple<Pair<List<ChatMessage>, List<PendingChatMessage>>, Boolean, Map<String, TranslatedTextSpec.State>>> {
  override fun apply(
    messages: Pair<List<ChatMessage>, List<PendingChatMessage>>,
    translationState: Pair<Boolean, Map<String, TranslatedTextSpec.State>>
  ): Triple<Pair<List<ChatMessage>, List<PendingChatMessage>>, Boolean, Map<String, TranslatedTextSpec.State>> {
    return Triple(messages, translationState.first, translationState.second)
  }
}

class ChatMessagesResultMapper(
    private val vm: ISChatVM

) : Function<Triple<Pair<List<ChatMessage>, List<PendingChatMessage>>, ISOrderDelivery?, Pair<Boolean, Map<String, TranslatedTextSpec.State>>>, Observable<ISLce<ChatResult>>> {

    override fun apply(result: Triple<Pair<List<ChatMessage>, List<PendingChatMessage>>, ISOrderDelivery?, Pair<Boolean, Map<String, TranslatedTextSpec.State>>>): Observable<ISLce<ChatResult>> {
        val (messageLists, delivery, translationSettings) = result
        val (translationEnabled, translatedMessages) = translationSettings
        val (messages, pendingMessages) = messageLists

        // A non-null chatDisabledMessage short-circuits everything: no translations are requested
        // and the screen gets an Error carrying that text.
        val chatDisabledMessage = delivery?.chatDisabledMessage
        if (chatDisabledMessage != null) {
            return Observable.just(ISLce.Error(error = ChatDisabledException(chatDisabledMessage)))
        }

        // Only customer messages with non-null text are sent for translation; all other sources
        // are never translated.
        val customerMessages = messages.filter { message ->
            message.source == "customer"
        }.mapNotNull { it.message }
        // concat subscribes to observeTranslations only after downloadTranslation completes, so
        // download results always arrive first.
        return Observable.concat(
            vm.translationRepo.downloadTranslation(customerMessages, translationEnabled),
            vm.translationRepo.observeTranslations(customerMessages, translationEnabled)
        ).map { translationResult: TranslationRepo.TranslationResult ->
            when (translationResult) {
                is TranslationRepo.TranslationResult.Success -> {
                    // Track every customer message that has a translation available
                    for (text in customerMessages) {
                        // The appearance event is logged once per translated customer message on
                        // every Success emission, so a repeated Success logs them all again.
                        if (translationResult.translations.containsKey(text.hashText())) {
                            vm.chatAnalytics.analyticsApi.trackTranslationAppeared(
                                -1L,
                                vm.deliveryId,
                                null,
                                "chat",
                                TranslationMsgType.SHOPPER_CHAT
                            )
                        }
                    }
                }

                else -> Unit
            }
            // Pending messages go first, then stored messages in the order received.
            val messageItems = mutableListOf<ChatMessageViewState>()
            // Pending messages always use view type 2 and are never marked delivered. A missing id
            // becomes -1 for both id and resendId, and a local image path becomes a file Uri
            // string.
            messageItems.addAll(pendingMessages.map { message ->
                ChatMessageViewState(
                    id = message.id ?: -1,
                    type = 2,
                    message = message.message,
                    imageUrl = message.imagePath?.let { path -> Uri.fromFile(File(path)).toString() },
                    timestamp = message.timestamp,
                    resendId = message.id ?: -1,
                    isDelivered = false,
                    failedToSend = message.failed
                )

            })
            messageItems.addAll(messages.map { message ->
                val callback = ChatTranslationClickHandler(vm, message)
                // View type of the message, derived from its source
                val type = when (message.source) {
                    "chat_banner" -> 7
                    "today" -> 3
                    "info" -> 6
                    "order_item_change" -> 0
                    "split_order_info" -> 6
                    "companion_shopper" -> 5
                    "shopper" -> if (!"ChatConversation".equals(message.topicType, true) ||
                        message.fromCurrentShopper == true
                    ) {
                        2
                    } else {
                        1
                    }
                    else -> 1
                }
                // Companion shopper messages show the sender name followed by the description in
                // parentheses, so name N and description D give "N (D)"; with no sender the label
                // is empty.
                val sender = if (message.source == "companion_shopper") {
                    val sender = message.sender
                    val name: String = sender?.name.orEmpty()
                    val role = if (sender != null && sender.description != null) " (${sender.description})" else ""
                    "$name$role"
                } else {
                    // Other messages use customerName, appending ", description" only when both
                    // name and description are non-blank.
                    message.customerName + if (message.customerName.isNotBlank() && message.customerDescription.isNotBlank()) {
                        ", ${message.customerDescription}"
                    } else {
                        ""
                    }
                }
                val readAt = message.readAt
                // The read time shows weekday, month, day and 12-hour time; an unread message or a
                // failed format gives an empty string.
                val read = if (readAt != null) {
                    val format = "EEE, MMM d, h:mm a"
                    readAt.toStringFormat(format) ?: ""
                } else {
                    ""
                }
                // Stored messages are always shown as delivered and not failed. Only customer
                // messages with text get a translation spec, built from the current
                // translationResult with a click handler bound to that message.
                ChatMessageViewState(
                    id = message.id,
                    type = type,
                    iconType = message.iconType,
                    message = message.message,
                    translatedText = message.message.takeIf { message.source == "customer" }?.let { text ->
                        translationResult.toTranslationSpec(text, null, callback)?.let { spec ->
                            // A manually chosen translation state overrides the default one
                            val state = spec.hashKey?.let { hashKey -> translatedMessages[hashKey] }
                            // With no hashKey, or no manual state stored under it, the spec keeps
                            // the state the translation result gave it.
                            if (state != null) spec.copy(state = state) else spec
                        }
                    },
                    imageUrl = message.imageUrl,
                    timestamp = message.timestamp,
                    description = sender,
                    readAt = read,
                    isDelivered = true,
                    failedToSend = false
                )
            })
            ISLce.Content(
                ChatResult.MessagesResult(
                    messages = messageItems,
                    translationResult = translationResult
                )
            )
        }
    }
}
