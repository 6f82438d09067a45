// Stand-in for the scanning SDK's ID overlay styles: the shape of the document outline, the weight
// of its lines and where the text hint sits. Each is written to JSON as its quoted name in lower
// camel case.
package com.belritra.datacapture.id.ui

enum class IdLayoutStyle {
    ROUNDED,
    SQUARE;

    fun toJson(): String = enumJson(name)
}

enum class IdLayoutLineStyle {
    LIGHT,
    BOLD;

    fun toJson(): String = enumJson(name)
}

enum class TextHintPosition {
    ABOVE_VIEWFINDER,
    BELOW_VIEWFINDER;

    fun toJson(): String = enumJson(name)
}

/**
 * ABOVE_VIEWFINDER gives "aboveViewfinder", quotes included.
 */
internal fun enumJson(name: String): String {
    val words = name.lowercase().split('_')
    return "\"" + words.first() + words.drop(1).joinToString("") { it.replaceFirstChar(Char::uppercase) } + "\""
}
