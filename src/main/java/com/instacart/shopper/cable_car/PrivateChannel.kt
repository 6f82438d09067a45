/*
 * Defines the message shape for a private channel: type, version and a string-keyed data map.
 */
package com.instacart.shopper.cable_car

class PrivateChannel {
    data class Message(val type: String, val version: String, val data: Map<String, Any>)
}
