/*
 * Holds the immutable state of the chat screen: messages, customer and delivery details, template,
 * banner and translation settings. A nested UiState carries the title, the chat message list and
 * an optional footer. New states can be derived with the data class copy().
 */
package com.instacart.shopper.communication.chat

import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.communication.chat.compose.ChatParent
import com.instacart.shopper.data.communication.ChatTemplate
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.delivery.ISUser
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.delivery.translation.TranslationRepo
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

/**
 * Every field has a default. translationResult defaults to NotNeeded, while the other nullable
 * fields default to null. Each no-argument construction builds a new TextEffectWrapper with its
 * own random uuid, so two default states are not equal.
 */
data class ISChatViewState(
    val isLoading: Boolean = true,
    val messages: List<ChatMessageViewState> = emptyList(),
    val isChatEnabled: Boolean = true,
    val customerName: String = "",
    val carouselTemplates: List<ChatTemplate> = emptyList(),
    val fraudMessage: String? = null,
    val canShowTemplates: Boolean = true,
    val delivery: ISOrderDelivery? = null,
    val batchRank: Int? = null,
    val textEffect: TextEffectWrapper = TextEffectWrapper(),
    val topChatBanner: DsRowSpec? = null,
    val customer: ISUser? = null,
    val isTranslationEnabled: Boolean = false,
    val clickableIconSpecs: List<ClickableIconSpec.Clickable> = emptyList(),
    val translationResult: TranslationRepo.TranslationResult? = TranslationRepo.TranslationResult.NotNeeded,
    val communicationPreferenceBanner: String? = null,
    val uiState: UiState = UiState(),
    val sheetDelegate: SheetDelegate? = null,
    val manualTranslationStates: Map<String, TranslatedTextSpec.State> = emptyMap(),
) {
    /**
     * Defaults give an empty title, no chat messages and no footer.
     */
    data class UiState(
        val title: TextSpec = ValueText(""),
        val chatMessages: List<ChatParent> = emptyList(),
        val footerText: TextSpec? = null,
    )

    companion object {
        /**
         * EMPTY is built once and exposed to Java as a static field. Because of the random uuid,
         * it equals its own copies but not a fresh ISChatViewState().
         */
        @JvmField
        val EMPTY = ISChatViewState()
    }
}
