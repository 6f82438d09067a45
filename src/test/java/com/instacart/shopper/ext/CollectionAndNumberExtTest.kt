/*
 * Checks the list, map and Double extension functions of this package against fixed inputs and
 * exact expected outputs.
 */
package com.instacart.shopper.ext

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The collection and number helpers that state reducers and analytics payloads rest on.
 */
@RunWith(RobolectricTestRunner::class)
class CollectionAndNumberExtTest {

    @Test
    fun replaceAtSwapsOnlyTheGivenPosition() {
        val icons = listOf("chat", "overflow", "help")

        assertEquals(listOf("chat", "overflow-coachmark", "help"), icons.replaceAt(1, "overflow-coachmark"))
        assertEquals(listOf("chat", "overflow-coachmark", "help"), CollectionExt.replaceAt(1, icons, "overflow-coachmark"))
        // replaceAt returns a new list and leaves the original unchanged.
        assertEquals(listOf("chat", "overflow", "help"), icons)
    }

    @Test
    fun intersperseOnlyGoesBetweenItems() {
        // Three items give five, because the separator goes only between neighbours; a single item
        // gets none.
        assertEquals(listOf("a", "|", "b", "|", "c"), listOf("a", "b", "c").intersperse("|"))
        assertEquals(listOf("a"), listOf("a").intersperse("|"))
    }

    @Test
    fun jsonSafeMapKeepsJsonTypesAndStringifiesTheRest() {
        val safe = mapOf(
            "count" to 2.toShort(),
            "ratio" to 0.5f,
            "nested" to mapOf("ids" to listOf(1L, 2L)),
            "when" to StringBuilder("noon"),
            "missing" to null,
        ).jsonSafeMap()

        // Short 2 must come back as the Int 2, and Float 0.5f as the Double 0.5, because boxed
        // values of different types are never equal.
        assertEquals(2, safe["count"])
        assertEquals(0.5, safe["ratio"])
        // Nested maps and lists pass through as they are, while other types such as a
        // StringBuilder become their string form.
        assertEquals(mapOf("ids" to listOf(1L, 2L)), safe["nested"])
        assertEquals("noon", safe["when"])
        // A null value keeps its key instead of being dropped.
        assertTrue(safe.containsKey("missing"))
        assertEquals(null, safe["missing"])
    }

    @Test
    fun emptinessChecksTreatNullAsEmpty() {
        assertTrue(CollectionExt.isEmptyOrNull(null))
        assertFalse(CollectionExt.isNotEmptyNorNull(null as List<Int>?))
        assertTrue(CollectionExt.isNotEmptyNorNull(listOf(1)))
        assertEquals(mapOf("a" to 1), mapOf("a" to 1, "b" to null).filterNotNullValues())
    }

    @Test
    fun roundingAndUnitFormatting() {
        // With no argument, 1.245 rounds to two places as 1.25; at zero places, 2.5 rounds up to
        // 3.0.
        assertEquals(1.25, 1.245.round(), 0.0)
        assertEquals(3.0, 2.5.round(0), 0.0)
        assertEquals("1.5 lb", 1.5.formatAsUnitString("lb", showUnit = true))
        // Without the unit, 2.6 comes out as the whole number "3", and a whole double prints
        // without ".0".
        assertEquals("3", 2.6.formatAsUnitString("lb", showUnit = false))
        assertEquals("2", 2.0.formatDoubleAsString())
    }
}
