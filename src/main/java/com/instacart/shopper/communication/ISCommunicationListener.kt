/*
 * Callback the chat list calls with the conversation whose row was tapped.
 */
package com.instacart.shopper.communication

import com.instacart.shopper.data.communication.Conversation

interface ISCommunicationListener {
    fun onConversationChosen(conversation: Conversation)
}
