/*
 * Adds a chat entry to a top navigation layout by creating a menu item titled with the chat
 * string, giving it the chat icon and attaching a badge action view.
 */
package com.instacart.shopper.communication.chat

import android.view.MenuItem
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.topnav.badged.menu_items.R

internal fun TopNavigationLayout.addChatMenuItem(): MenuItem {
  return setMenuItemIcon(Icons.Chat, null, addMenuItem(com.instacart.shopper.communication.chat.R.string.text_chat))
    .setActionView(R.layout.menu_item_badge_view)
}
