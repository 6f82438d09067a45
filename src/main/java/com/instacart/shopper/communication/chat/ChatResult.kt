/*
 * Defines the closed set of results that the chat screen's MVI flow emits as MviResult values.
 * Each subclass carries the data for one kind of change, such as connection state, the chat
 * header, order info, messages with their translation, templates, text input, a modal sheet or a
 * topic switch. Because the class is sealed, a `when` over ChatResult can be exhaustive, so a new
 * subclass must be handled wherever such a `when` exists.
 */
package com.instacart.shopper.communication.chat

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.data.communication.ChatTemplate
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.delivery.ISUser
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.delivery.translation.TranslationRepo
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult

sealed class ChatResult : MviResult() {

    /**
     * The customer, banner and footer are nullable, so this result can describe a state in which
     * any of them is absent.
     */
    data class ISConnectionStateResult(
        val customer: ISUser?,
        val topChatBanner: DsRowSpec?,
        val translationFooterText: ResourceTextWithFormatArgs?,
        val isTranslationEnabled: Boolean
    ) : ChatResult()

    data class ChatDescriptionResult(
        val title: TextSpec,
        val customerName: String,
        val isChatEnabled: Boolean,
    ) : ChatResult()

    data class ISOrderInfoResult(
        val delivery: ISOrderDelivery?,
        val batchRank: Int?,
        val communicationPreferenceBanner: String?
    ) : ChatResult()

    /**
     * The message list and its translation result travel in one object, so a consumer receives
     * them together.
     */
    data class MessagesResult(
        val messages: List<ChatMessageViewState>,
        val translationResult: TranslationRepo.TranslationResult
    ) : ChatResult()

    data class TranslationTextClicked(
        val messageId: Long,
        val spec: TranslatedTextSpec,
    ) : ChatResult()

    /**
     * This is a plain class rather than a data class, so two instances with the same text are not
     * equal under equals.
     */
    class UpdateTextEffect(val text: String) : ChatResult()

    data class ChatTemplateResult(
        val chatTemplates: List<ChatTemplate>,
        val fraudMessage: String?,
    ): ChatResult()

    data class ModalSheet(
        val sheetDelegate: SheetDelegate?,
    ): ChatResult()

    data class TopicIdChangeResult(
        val newTopicId: Long,
    ): ChatResult()

    data class TextInputResult(
        val canShowTemplates: Boolean,
        val text: String,
    ): ChatResult()

    data class CustomGreetingResult(
        val intros: List<ChatTemplate>,
    ): ChatResult()

    /**
     * Lets a one-off ChatEffect, such as ErrorAlertEffect, travel as an ordinary ChatResult.
     */
    data class Effect(
        val effect: ChatEffect
    ) : ChatResult()
}
