/*
 * Serves as an Rx mapping step: each emitted conversation list produces a fresh chat icon spec.
 */
package com.instacart.shopper.toolbar.compose

import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.data.communication.Conversation
import com.instacart.shopper.toolbar.compose.impl.R
import io.reactivex.rxjava3.functions.Function

/**
 * The chat icon, badged with the number of unread messages; a tap opens the batch's chat.
 */
internal class UpdateChatIcon(
    private val viewModel: TopNavComposeVMImpl,
    private val batchId: Long,
    private val isClick: Boolean,
) : Function<List<Conversation>, ClickableIconSpec> {
    override fun apply(conversations: List<Conversation>): ClickableIconSpec {
        // Unread counts are summed over all conversations. Counts of 2 and 3 give 5, shown as the
        // text 5 with the indicator on; an empty list gives 0 and no indicator.
        val unreadCount = conversations.sumOf { it.unreadCount }
        return ClickableIconSpec.Clickable(
            ChatIconSlot(ChatIconSpec(showUnreadIndicator = unreadCount > 0, unreadCount = unreadCount.toString())),
            OpenChatAction(viewModel, batchId),
            ResourceText(R.string.menu_chat)
        )
    }
}
