/*
 * Parses and writes FullscreenInfoMessageResponse through a Moshi adapter built with no extra
 * factories, so the snake_case wire names map only as the class itself declares. The tests cover a
 * message with unknown and absent keys, the error raised for missing required fields, and a round
 * trip that keeps nulls.
 */
package com.instacart.shopper.fullscreen_takeover

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The full-screen info message the screen renders, as the server's JSON parses into it.
 */
@RunWith(RobolectricTestRunner::class)
class FullscreenInfoMessageResponseTest {

    private val adapter = Moshi.Builder().build().adapter(FullscreenInfoMessageResponse::class.java)

    @Test
    fun parsesMessageWithItsButtons() {
        // unknown_key must be ignored, and help_center_url and secondary_button, being absent,
        // come out null.
        val message = adapter.fromJson(
            """
            {"title": "Store closed", "body": "Come back later", "image_url": null,
             "unknown_key": [1, 2],
             "actions": {"primary_button": {"text": "OK", "link": "shopper://home"}}}
            """.trimIndent()
        )!!

        assertEquals("Store closed", message.title)
        assertEquals("Come back later", message.body)
        assertNull(message.imageUrl)
        assertNull(message.helpCenterUrl)
        assertEquals(CTAButton("OK", "shopper://home"), message.actions?.primaryButton)
        assertNull(message.actions?.secondaryButton)
    }

    @Test
    fun missingAndNullRequiredFieldsAreAllReported() {
        try {
            adapter.fromJson("""{"title": null}""")
            fail("a message without title and body must not parse")
        } catch (e: JsonDataException) {
            // Both problems are reported in one exception, one per line: the null title first,
            // then the missing body.
            val lines = e.message!!.lines()
            assertEquals(2, lines.size)
            assertTrue(lines[0], lines[0].contains("title"))
            assertTrue(lines[1], lines[1].contains("body"))
        }
    }

    @Test
    fun writesEveryFieldBackUnderItsWireName() {
        val message = FullscreenInfoMessageResponse("T", "B", "https://img", null, null)

        // serializeNulls writes the null fields out explicitly instead of leaving them out.
        val json = adapter.serializeNulls().toJson(message)

        assertEquals(
            """{"title":"T","body":"B","image_url":"https://img","help_center_url":null,"actions":null}""",
            json,
        )
        // Parsing the written JSON gives back an equal object.
        assertEquals(message, adapter.fromJson(json))
    }
}
