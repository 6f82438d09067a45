/*
 * A function object that lowercases a word with the given locale and then titlecases its first
 * character, so "hELLO" becomes "Hello". An empty word is returned unchanged.
 */
package com.instacart.shopper.ext

import java.util.Locale

private class TitleCaseLambda(private val locale: Locale) : (String) -> CharSequence {
    override operator fun invoke(word: String): CharSequence {
        var string = word.lowercase(locale)
        if (string.isNotEmpty()) {
            val char = string[0]
            val titleChar = if (char.isLowerCase()) {
                char.titlecase(locale)
            } else {
                char.toString()
            }
            string = titleChar + string.substring(1)
        }
        return string
    }
}
