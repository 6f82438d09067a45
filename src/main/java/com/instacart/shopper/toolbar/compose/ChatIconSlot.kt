/*
 * Fills the toolbar chat slot. With no spec, or with the unread indicator off, it draws the chat
 * icon scaled to fit and tinted with the slot's content color. Otherwise it draws a badge showing
 * the unread count text in place of the icon.
 */
package com.instacart.shopper.toolbar.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.ids.compose.custom.BadgeCustom

internal data class ChatIconSlot(
  val chatIconSpec: ChatIconSpec?,
) : IconSlot {

  @Composable
  override fun BoxScope.Content(contentColor: Color) {
    // A null spec is treated the same as a spec with the indicator turned off.
    if (chatIconSpec?.showUnreadIndicator == false || chatIconSpec == null) {
      Icon(
        icon = Icons.Chat,
        contentDescription = null,
        modifier = Modifier.matchParentSize(),
        contentScale = ContentScale.Fit,
        tint = contentColor,
      )
    } else if (chatIconSpec.showUnreadIndicator) {
      // The count is already a string, so the badge shows it exactly as given.
      BadgeCustom(
        textSpec = chatIconSpec.unreadCount.toTextSpec(),
      )
    }
  }
}
