/*
 * Places dashboard message icons in an Android menu as action items that are always shown.
 * addToMenu is the entry point. It takes the drawable from getIconResource and uses it as the menu
 * item id as well. It adds the item through addItem only when no item has that id, then removes
 * the other variant of the same type (read or unread, pause or resume). Each added item logs an
 * analytics event and opens the icon's deeplink when tapped.
 */
package com.instacart.telvaren.v2.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import com.instacart.telvaren.R
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.dashboard.DashboardMessageIcon
import com.instacart.shopper.data.dashboard.DashboardMessageType

/**
 * The default event depends on the receiver. For a CHAT icon with badgeText "3" it is
 * shopper_dashboard_view with action chat_opened and badge_text 3 in properties. Every other type
 * gets inbox_opened unless the caller passes an event.
 */
@SuppressLint("AlwaysShowAction")
internal fun DashboardMessageIcon.addItem(
    context: Context,
    analytics: AnalyticsApi,
    order: Int,
    menu: Menu,
    analyticsEvent: AnalyticsEvent = AnalyticsEvent(
        event = "shopper_dashboard_view",
        action = if (type == DashboardMessageType.CHAT) "chat_opened" else "inbox_opened",
        properties = mapOf("badge_text" to badgeText)
    )
) {
  // The item id is the drawable id, which is what findItem and removeItem in addToMenu look up. A
  // non-null icon title takes priority over the default string for the type.
  menu.add(
      Menu.NONE,
      getIconResource(),
      order,
      title ?: when (type) {
        DashboardMessageType.INBOX -> context.getString(R.string.text_inbox)
        DashboardMessageType.CHAT -> context.getString(com.instacart.shopper.communication.chat.R.string.text_chat)
        DashboardMessageType.START_BREAK -> context.getString(com.instacart.shopper.core.utils.android.R.string.is_pause)
        DashboardMessageType.CURRENT_BREAK -> context.getString(com.instacart.shopper.core.utils.android.R.string.is_resume)
      }
  ).apply {
    setIcon(getIconResource())
    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    setOnMenuItemClickListener {
      analytics.track(analyticsEvent)
      context.startActivity(
          Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
      )
      // Returning true marks the click as handled.
      true
    }
  }
}

internal fun DashboardMessageIcon.addToMenu(
    context: Context,
    analytics: AnalyticsApi,
    order: Int,
    menu: Menu,
    requestId: String?
) {
  when (type) {
    DashboardMessageType.INBOX -> {
      // Skipping when the id is already present stops repeated calls from adding duplicates; an
      // existing item is left unchanged.
      if (menu.findItem(getIconResource()) == null) {
        this.addItem(context, analytics, order, menu)
        // With a badge, the unread drawable is added and the plain message item is removed;
        // without a badge it is the reverse.
        if (getIconResource() == com.telvaren.fulfillment_utils.R.drawable.is_communications_message_unread) {
          menu.removeItem(com.instacart.design.icon.R.drawable.ds_communications_message)
        } else {
          menu.removeItem(com.telvaren.fulfillment_utils.R.drawable.is_communications_message_unread)
        }
      }
    }
    DashboardMessageType.CHAT -> {
      if (menu.findItem(getIconResource()) == null) {
        this.addItem(context, analytics, order, menu)
        if (getIconResource() == com.telvaren.fulfillment_utils.R.drawable.is_communications_chat_unread) {
          menu.removeItem(com.instacart.design.icon.R.drawable.ds_communications_chat)
        } else {
          menu.removeItem(com.telvaren.fulfillment_utils.R.drawable.is_communications_chat_unread)
        }
      }
    }
    DashboardMessageType.START_BREAK, DashboardMessageType.CURRENT_BREAK -> {
      if (menu.findItem(getIconResource()) == null) {
        // Break icons log an event named by requestId, or "unknown" when requestId is null, with
        // the type's own event as the action.
        this.addItem(
            context, analytics, order, menu, AnalyticsEvent(
            event = requestId ?: "unknown",
            action = type.event
        )
        )
        if (getIconResource() == com.instacart.shopper.picking.view.R.drawable.is_pause) {
          menu.removeItem(com.telvaren.fulfillment_utils.R.drawable.is_unpause)
        } else {
          menu.removeItem(com.instacart.shopper.picking.view.R.drawable.is_pause)
        }
      }
    }
    else -> {
      throw IllegalStateException("Unsupported dashboard icon: $this")
    }
  }
}

/**
 * Badge text changes the icon only for CHAT and INBOX, and break types ignore it. The badge checks
 * come first, so a badged CHAT never reaches the plain branch.
 */
internal fun DashboardMessageIcon.getIconResource(): Int {
  return when {
    badgeText != null && type == DashboardMessageType.CHAT -> com.telvaren.fulfillment_utils.R.drawable.is_communications_chat_unread
    badgeText != null && type == DashboardMessageType.INBOX -> com.telvaren.fulfillment_utils.R.drawable.is_communications_message_unread
    type == DashboardMessageType.CHAT -> com.instacart.design.icon.R.drawable.ds_communications_chat
    type == DashboardMessageType.INBOX -> com.instacart.design.icon.R.drawable.ds_communications_message
    type == DashboardMessageType.START_BREAK -> com.instacart.shopper.picking.view.R.drawable.is_pause
    type == DashboardMessageType.CURRENT_BREAK -> com.telvaren.fulfillment_utils.R.drawable.is_unpause
    else -> throw IllegalStateException("Unsupported dashboard icon: $this")
  }
}
