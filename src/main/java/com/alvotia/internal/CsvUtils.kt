package com.alvotia.internal

internal object CsvUtils {
    /**
     * Splits [csv] by "," into non-empty elements, dropping empties and literal "null"
     * entries. Returns null for an empty input.
     */
    fun splitNonEmpty(csv: String): ArrayList<String>? {
        if (csv.isEmpty()) return null
        // Elements are not trimmed: "a, b,,null" gives ["a", " b"].
        return csv.split(",").filterTo(ArrayList()) { it.isNotEmpty() && it != "null" }
    }
}
