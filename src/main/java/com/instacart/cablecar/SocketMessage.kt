/*
 * Models incoming socket messages as a sealed hierarchy of six subclasses.
 * Serializer.deserializeMessage matches the JSON type field against MessageType.jsonValue and
 * builds the matching subclass.
 */
package com.instacart.cablecar

sealed class SocketMessage {

    internal enum class MessageType(val jsonValue: String) {
        WELCOME("welcome"),
        DISCONNECT("disconnect"),
        PING("ping"),
        MESSAGE("message"),
        CONFIRM_SUBSCRIPTION("confirm_subscription"),
        REJECT_SUBSCRIPTION("reject_subscription");

        companion object
    }

    object Welcome : SocketMessage()
    data class Disconnect(val reason: String?, val reconnect: Boolean?) : SocketMessage()
    data class Ping(val timestamp: Long) : SocketMessage()
    /**
     * text holds a primitive message body and json holds an object body; both are null for any
     * other shape.
     */
    data class Message(val channelName: String, val text: String?, val json: Map<String, Any?>?) : SocketMessage()
    data class ConfirmSubscription(val channelName: String) : SocketMessage()
    data class RejectSubscription(val channelName: String) : SocketMessage()
}
