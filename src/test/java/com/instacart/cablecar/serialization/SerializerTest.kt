/*
 * Checks the JSON codec of the cable socket in both directions. deserializeMessage turns one
 * server frame into a SocketMessage, and serializeCommand turns a command, a channel and optional
 * data into one outgoing frame string. Each test feeds literal JSON straight into the Serializer
 * and compares the result with an expected value, so no socket is involved. Reading is checked for
 * its type dispatch, its two identifier forms and its failures. Writing is checked by parsing the
 * output back with kotlinx Json.
 */
package com.instacart.cablecar.serialization

import com.instacart.cablecar.Channel
import com.instacart.cablecar.Command
import com.instacart.cablecar.MissingChannelException
import com.instacart.cablecar.SocketMessage
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How the chat socket reads server frames and writes its commands. */
@RunWith(RobolectricTestRunner::class)
class SerializerTest {

    @Test
    fun aMessageFrameNamesItsChannelFromANestedOrAnEncodedIdentifier() {
        // The message here is an object. Its number comes back as a string, null entries inside
        // its array are dropped, and a key whose value is null is left out of the map.
        val nested = Serializer.deserializeMessage(
            """{"identifier":{"channel":"Chat"},"message":{"count":3,"tags":["a",null,"b"],"gone":null}}"""
        )
        assertEquals(
            SocketMessage.Message("Chat", null, mapOf("count" to "3", "tags" to listOf("a", "b"))),
            nested
        )

        // Here the identifier is a JSON string that itself holds JSON, and it gives the same
        // channel. A string message fills the second field and leaves the map null.
        val encoded = Serializer.deserializeMessage("""{"identifier":"{\"channel\":\"Chat\"}","message":"hi"}""")
        assertEquals(SocketMessage.Message("Chat", "hi", null), encoded)
    }

    @Test
    fun frameTypesAreReadFromTheirTypeFieldAndAnUnknownTypeIsAMessage() {
        assertEquals(SocketMessage.Welcome, Serializer.deserializeMessage("""{"type":"welcome"}"""))
        // The ping's message value is carried into Ping unchanged.
        assertEquals(SocketMessage.Ping(1700000000), Serializer.deserializeMessage("""{"type":"ping","message":1700000000}"""))
        assertEquals(
            SocketMessage.ConfirmSubscription("Chat"),
            Serializer.deserializeMessage("""{"type":"confirm_subscription","identifier":"{\"channel\":\"Chat\"}"}""")
        )
        // A type the reader does not know falls through to the ordinary message path.
        assertEquals(
            SocketMessage.Message("Chat", "x", null),
            Serializer.deserializeMessage("""{"type":"other","identifier":{"channel":"Chat"},"message":"x"}""")
        )
    }

    @Test
    fun aSubscriptionAnswerWithoutAChannelIsRejectedAndAMessageWithoutOneFails() {
        // A subscription answer with no identifier throws the library's own exception type.
        assertThrows(MissingChannelException::class.java) {
            Serializer.deserializeMessage("""{"type":"reject_subscription"}""")
        }
        // A plain message with no identifier fails differently, with IllegalStateException.
        assertThrows(IllegalStateException::class.java) {
            Serializer.deserializeMessage("""{"message":"orphan"}""")
        }
    }

    @Test
    fun aCommandCarriesItsIdentifierAndDataAsEncodedStrings() {
        // Any() has no JSON form, yet the call does not fail; the assertion below shows it written
        // as null.
        val frame = Json.parseToJsonElement(
            Serializer.serializeCommand(Command.MESSAGE, Channel("Chat"), mapOf("action" to "speak", "n" to 2, "x" to Any()))
        ) as JsonObject

        assertEquals("message", frame["command"]!!.jsonPrimitive.content)
        // identifier and data are JSON text held in string fields, so their content is compared as
        // strings, not as nested objects.
        assertEquals("""{"channel":"Chat"}""", frame["identifier"]!!.jsonPrimitive.content)
        assertEquals("""{"action":"speak","n":2,"x":null}""", frame["data"]!!.jsonPrimitive.content)

        // Without data, the key is left out of the frame entirely rather than written as null.
        val subscribe = Json.parseToJsonElement(Serializer.serializeCommand(Command.SUBSCRIBE, Channel("Chat"), null)) as JsonObject
        assertNull(subscribe["data"])
    }
}
