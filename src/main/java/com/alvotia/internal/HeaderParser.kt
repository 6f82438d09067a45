package com.alvotia.internal

internal class HeaderParser(
    private val lines: ArrayList<String>,
    private val outputParser: OutputParser,
    private val headers: LinkedHashMap<String, String>,
) : (String) -> Unit {
    /**
     * Every line is kept; only lines with a colon add a header, split at the first colon.
     */
    override fun invoke(line: String) {
        lines.add(line)
        val separator = line.indexOf(":")
        if (separator != -1) {
            val rawName = line.substring(0, separator).trim()
            // Surrounding square brackets are dropped from both name and value.
            val name = if (rawName.startsWith("[") && rawName.endsWith("]")) {
                rawName.substring(1, rawName.length - 1)
            } else {
                rawName
            }
            val rawValue = line.substring(separator + 1).trim()
            val value = if (rawValue.startsWith("[") && rawValue.endsWith("]")) {
                rawValue.substring(1, rawValue.length - 1)
            } else {
                rawValue
            }
            // A repeated name overwrites the value but keeps its first insertion position; "[a]:
            // [1]" stores a -> 1.
            headers[name] = value
        }
    }
}
