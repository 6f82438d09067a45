package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.functions.BiFunction

/**
 * Pairs whether the customer can chat with the delivery's unread message count: the count when
 * they can, else 0, as no chat means nothing unread to show.
 */
object ChatActionsStartChatCombiner : BiFunction<Boolean, Int, Int> {
    override fun apply(canChat: Boolean, unreadCount: Int): Int = if (canChat) unreadCount else 0
}
