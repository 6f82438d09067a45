// Stand-in for the scanning SDK's Parser for GS1 element strings: splits the string into its
// application identifiers (fixed-length ones by their length, the others up to the group separator).
// Weight fields (310x, 320x) are named with an x and parse to their decimal text; a count (30) to an Int.
package com.belritra.datacapture.parser

import com.belritra.datacapture.core.capture.DataCaptureContext

/**
 * In this stub only the application identifiers in FIXED_LENGTHS and VARIABLE_AIS are read, and
 * any other one throws IllegalArgumentException, though the GS1 standard defines many more.
 */
class Parser private constructor(val dataFormat: ParserDataFormat) {

    fun parseString(data: String): ParsedData {
        val fields = ArrayList<ParsedField>()
        var i = if (data.startsWith("]C1") || data.startsWith("]e0") || data.startsWith("]d2")) 3 else 0
        while (i < data.length) {
            if (data[i] == GROUP_SEPARATOR) {
                i++
                continue
            }
            val ai = FIXED_LENGTHS.keys.firstOrNull { data.startsWith(it, i) }
                ?: VARIABLE_AIS.firstOrNull { data.startsWith(it, i) }
                ?: throw IllegalArgumentException("Unknown application identifier at $i in $data")
            val start = i + ai.length
            val length = FIXED_LENGTHS[ai]
            val end = if (length != null) {
                start + length
            } else {
                data.indexOf(GROUP_SEPARATOR, start).takeIf { it >= 0 } ?: data.length
            }
            require(end <= data.length && end > start) { "Field $ai is cut short in $data" }
            fields.add(field(ai, data.substring(start, end)))
            i = end
        }
        return ParsedData(fields)
    }

    private fun field(ai: String, raw: String): ParsedField = when {
        ai.length == 4 && (ai.startsWith("310") || ai.startsWith("320")) -> {
            val decimals = ai[3].digitToInt()
            val value = java.math.BigDecimal(java.math.BigInteger(raw), decimals)
            ParsedField(ai.substring(0, 3) + "x", raw, value.toPlainString())
        }
        ai == "30" -> ParsedField(ai, raw, raw.toInt())
        else -> ParsedField(ai, raw, raw)
    }

    companion object {
        private const val GROUP_SEPARATOR = '\u001d'

        private val FIXED_LENGTHS: Map<String, Int> = LinkedHashMap<String, Int>().apply {
            // Decimal indicators 6 to 9 are accepted here, though GS1 weight identifiers allow
            // only 0 to 5.
            for (d in 0..9) {
                put("310$d", 6)
                put("320$d", 6)
            }
            listOf("00" to 18, "01" to 14, "02" to 14, "11" to 6, "12" to 6, "13" to 6, "15" to 6,
                "16" to 6, "17" to 6, "20" to 2).forEach { put(it.first, it.second) }
        }

        private val VARIABLE_AIS = listOf("10", "21", "30", "37", "240", "241", "400", "90")

        @JvmStatic
        fun forFormat(dataCaptureContext: DataCaptureContext?, dataFormat: ParserDataFormat): Parser = Parser(dataFormat)
    }
}
