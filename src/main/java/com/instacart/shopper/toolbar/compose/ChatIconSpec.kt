/*
 * Holds whether the chat slot shows a badge, and the badge's text.
 */
package com.instacart.shopper.toolbar.compose

data class ChatIconSpec(
  val showUnreadIndicator: Boolean,
  val unreadCount: String,
)
