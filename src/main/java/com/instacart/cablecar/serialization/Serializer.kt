/*
 * Converts between JSON strings and the socket types. deserializeMessage parses a server frame
 * into a SocketMessage, and serializeCommand builds the outgoing command string. toType and
 * convertToMap turn parsed JSON into plain Kotlin maps, lists and strings, while toJsonElement
 * does the reverse for caller data. The object keeps no state.
 */
package com.instacart.cablecar.serialization

import com.instacart.cablecar.Channel
import com.instacart.cablecar.Command
import com.instacart.cablecar.MissingChannelException
import com.instacart.cablecar.SocketMessage
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.*

internal object Serializer {
    fun deserializeMessage(string: String): SocketMessage {
        val jsonObject = Json.decodeFromString<JsonObject>(string)
        // A missing type field, or a value matching no MessageType, falls back to MESSAGE, so a
        // frame with only identifier and message fields becomes a Message.
        val type = (jsonObject["type"] as? JsonPrimitive)?.content
            ?.let { maybeMessageType -> SocketMessage.MessageType.values().firstOrNull { it.jsonValue == maybeMessageType } }
            ?: SocketMessage.MessageType.MESSAGE
        // The identifier is either a nested object or a JSON-encoded string holding the channel
        val channelName = (jsonObject["identifier"] as? JsonObject)?.get("channel")
            ?: (jsonObject["identifier"] as? JsonPrimitive)?.content
        // A nested channel primitive gives its content and a nested channel object gives its JSON
        // text. A string identifier such as {"channel":"Chat"} is parsed again to read channel,
        // giving Chat.
        val channelName2 = when (channelName) {
            is JsonPrimitive -> channelName.content
            is JsonObject -> channelName.toString()
            is String -> (Json.decodeFromString<JsonObject>(channelName).get("channel") as? JsonPrimitive)?.content
            else -> null
        }

        return when (type) {
            SocketMessage.MessageType.WELCOME -> {
                SocketMessage.Welcome

            }
            SocketMessage.MessageType.DISCONNECT -> {
                val reason = (jsonObject["reason"] as? JsonPrimitive)?.contentOrNull
                val reconnect = toJsonElement(jsonObject["reconnect"]).jsonPrimitive.boolean
                SocketMessage.Disconnect(reason, reconnect)

            }
            SocketMessage.MessageType.PING -> {
                val timestamp = (jsonObject["message"]
                        as JsonPrimitive).long
                SocketMessage.Ping(timestamp)

            }
            SocketMessage.MessageType.MESSAGE -> {
                // A primitive body goes to text and an object body goes to json, so an array body
                // leaves both null.
                val text = (jsonObject["message"] as? JsonPrimitive)?.content
                val json = ((jsonObject["message"] as? JsonObject)?.let { convertToMap(it) })
                // A missing channel here raises IllegalStateException, while the subscription
                // cases below raise MissingChannelException.
                SocketMessage.Message(channelName2 ?: throw IllegalStateException("Missing channel name for message $text"),
                        text, json)

            }
            SocketMessage.MessageType.CONFIRM_SUBSCRIPTION -> {
                channelName2?.let { SocketMessage.ConfirmSubscription(it) } ?: throw MissingChannelException()

            }
            SocketMessage.MessageType.REJECT_SUBSCRIPTION -> {
                channelName2?.let { SocketMessage.RejectSubscription(it) } ?: throw MissingChannelException()
            }
        }
    }

    fun serializeCommand(
        command: Command,
        channel: Channel,
        data: Map<String, Any?>?
    ): String {
        // identifier and data are each encoded to JSON text and stored as string values, so
        // subscribing to Chat puts {"channel":"Chat"} into identifier as a string rather than a
        // nested object. The data key is left out when data is null.
        val commandString = buildJsonObject {

            put("command", command.jsonValue)
            put("identifier", buildJsonObject {
                put("channel", channel.name)
            }.toString())
            data?.let {
                put("data", buildJsonObject {
                    it.forEach { (key, value) -> put(key, toJsonElement(value)) }
                }.toString())
            }

        }

        return commandString.toString()
    }

    // Entries whose values convert to null, such as JSON null, are dropped, so {"a":null,"b":1}
    // becomes {b="1"}; the returned map itself is never null.
    private fun convertToMap(obj: JsonObject): MutableMap<String, Any>? {
        val result: MutableMap<String, Any> = mutableMapOf()
        obj.forEach { key, jsonElement ->
            toType(jsonElement)?.let {
                result.put(key, it)
            }
        }
        return result
    }

    // We should probably return something more meaningful here.
    internal fun toType(element: JsonElement?): Any? {
        // Every primitive becomes its text, so the number 42 and true come back as the strings
        // "42" and "true"; null elements inside arrays are dropped.
        return when (element) {
            null -> null
            is JsonPrimitive -> element.contentOrNull
            is JsonArray -> {
                element.mapNotNull {
                    toType(it)
                }
            }
            is JsonObject -> convertToMap(element)
        }
    }

    internal fun toJsonElement(value: Any?): JsonElement {
        // Unsupported types and null become JsonNull, and map entries with non-String keys are
        // skipped. Arrays, lists and maps convert recursively.
        return when (value) {
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            is String -> JsonPrimitive(value)
            is Array<*> -> JsonArray(value.map(::toJsonElement))
            is List<*> -> JsonArray(value.map(::toJsonElement))
            is Map<*, *> -> JsonObject(value
                .filterKeys { it is String }
                .mapKeys { it.key as String }
                .mapValues { toJsonElement(it.value) })
            is JsonElement -> value
            else -> JsonNull
        }
    }
}
