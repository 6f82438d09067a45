// Stand-in for the device-signal SDK's OutputParser: reads a property listing ("[name]: [value]" a
// line) line by line through HeaderParser.
package com.alvotia.internal

import java.io.InputStream

class OutputParser {
    fun parse(input: InputStream?): ParsedOutput {
        val lines = ArrayList<String>()
        val properties = LinkedHashMap<String, String>()
        if (input == null) return ParsedOutput(lines, null, properties)
        input.bufferedReader().useLines { seq -> seq.forEach(HeaderParser(lines, this, properties)) }
        return ParsedOutput(lines, ArrayList(properties.keys), properties)
    }
}
