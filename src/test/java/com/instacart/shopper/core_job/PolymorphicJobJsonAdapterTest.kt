package com.instacart.shopper.core_job

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The stored form of a queued job: its class name and JSON, as the job queue writes and reads it.
 */
@RunWith(RobolectricTestRunner::class)
class PolymorphicJobJsonAdapterTest {

    private val adapter = PolymorphicJobJsonAdapter(Moshi.Builder().build())

    @Test
    fun readsClassNameAndJsonSkippingUnknownKeys() {
        val job = adapter.fromJson(
            """{"className": "com.example.Job", "extra": {"a": 1}, "json": "{\"id\":7}"}"""
        )!!

        assertEquals("com.example.Job", job.className)
        assertEquals("""{"id":7}""", job.json)
    }

    @Test
    fun nullAndMissingFieldsAreReportedTogether() {
        try {
            adapter.fromJson("""{"className": null}""")
            fail("a stored job without class name and json must not be read")
        } catch (e: JsonDataException) {
            val lines = e.message!!.lines()
            assertEquals(2, lines.size)
            assertTrue(lines[0], lines[0].contains("className"))
            assertTrue(lines[1], lines[1].contains("json"))
        }
    }
}
