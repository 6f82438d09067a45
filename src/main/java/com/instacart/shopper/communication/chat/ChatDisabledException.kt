package com.instacart.shopper.communication.chat

/**
 * Raised when the delivery turns customer chat off; the message is the delivery's own
 * explanation, shown as the body of the chat-disabled alert.
 */
class ChatDisabledException(override val message: String) : Exception(message)
