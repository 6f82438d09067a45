/*
 * Contract that turns chat message view states plus screen context into the ChatParent list that
 * ChatList renders, and that builds the screen title.
 */
package com.instacart.shopper.communication.chat.compose

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.communication.chat.ChatMessageViewState

interface ChatTransformer {
    /**
     * Tap callbacks receive either an image url or a placeholder id.
     */
    fun getMessages(
        messages: List<ChatMessageViewState>,
        bannerText: String?,
        customerName: String?,
        isConnectText: Boolean,
        isInspectedItemCaptureNeeded: Boolean,
        imageUrlClick: (String) -> Unit,
        cardClick: (placeholderId: Long) -> Unit,
    ): ArrayList<ChatParent>

    fun getScreenTitle(
        orderRetailerName: String,
        retailerTitle: String?
    ): TextSpec
}
