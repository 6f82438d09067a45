package com.instacart.shopper.communication.chat.compose

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.data.communication.ChatMessage

interface ChatTransformer {
    /**
     * In ChatList, the first element of the returned list is drawn at the bottom.
     */
    fun getMessages(
        list: List<ChatMessage>,
        customerName: String?,
        shopperName: String?,
        isLocalBannerVisible: Boolean,
        isBannerDismissAllowed: Boolean,
        onImageClick: (String) -> Unit,
        onResendClick: (String) -> Unit,
    ): ArrayList<ChatParent>

    fun getScreenTitle(
        customerName: String?,
        shopperName: String?
    ): TextSpec
}
