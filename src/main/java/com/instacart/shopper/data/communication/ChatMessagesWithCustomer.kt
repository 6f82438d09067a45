/*
 * Pairs a list of chat messages with a customer that may be null.
 */
package com.instacart.shopper.data.communication

import com.instacart.shopper.data.delivery.ISUser

data class ChatMessagesWithCustomer(val chatMessages: List<ChatMessage>, val customer: ISUser?)
