/*
 * Checks that HeaderParser, fed one line at a time as a function, adds every line to its list and
 * puts each name-value line into the map with the brackets removed.
 */
package com.alvotia.internal

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How the device-signal collector reads a property listing ("[name]: [value]" a line). */
@RunWith(RobolectricTestRunner::class)
class HeaderParserTest {

    @Test
    fun eachLineIsKeptAndEachNameValueLineSplitsAtItsFirstColon() {
        val lines = ArrayList<String>()
        val headers = LinkedHashMap<String, String>()
        val parser = HeaderParser(lines, OutputParser(), headers)

        // The DNS value keeps its own colon, and the line without any colon is only listed, which
        // gives 4 lines but 3 entries.
        listOf("[ro.build.type]: [user]", "no separator here", "[net.dns]: [8.8.8.8:53]", "plain: value")
            .forEach(parser)

        assertEquals(4, lines.size)
        assertEquals(mapOf("ro.build.type" to "user", "net.dns" to "8.8.8.8:53", "plain" to "value"), headers)
    }

    @Test
    fun aRepeatedNameTakesTheLastValueAndKeepsItsFirstPlace() {
        val headers = LinkedHashMap<String, String>()
        val parser = HeaderParser(ArrayList(), OutputParser(), headers)

        listOf("[a]: [1]", "[b]: [2]", "[a]: [3]").forEach(parser)

        assertEquals(listOf("a" to "3", "b" to "2"), headers.toList())
    }
}
