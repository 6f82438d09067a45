/*
 * String helpers for filling label templates: padLeft puts count copies of a prefix before text,
 * and replaceAllTextInString swaps every occurrence of each table key, one key at a time.
 */
package com.instacart.shopper.picking.bagstaging.labelqr

import androidx.annotation.VisibleForTesting

@VisibleForTesting
fun padLeft(count: Int, text: String, prefix: String): String {
    val stringBuilder = StringBuilder()

    for (j in 0 until count) {
        stringBuilder.append(prefix)
    }

    return stringBuilder.append(text).toString()
}

@VisibleForTesting
fun replaceAllTextInString(text: String, replaceTable: HashMap<String, String>): String {
    val inputSB = StringBuilder(text)

    replaceTable.entries.forEach { (searchedPattern, replacementPattern) ->
        var index = inputSB.indexOf(searchedPattern)
        while (index != -1) {
            val endIndex = index.plus(searchedPattern.length)
            inputSB.replace(index, endIndex, replacementPattern)
            // Searching resumes after the inserted text, so a replacement that contains its own
            // pattern, such as A to AA, is not replaced again.
            val nextStartIndex = index.plus(replacementPattern.length)
            index = inputSB.indexOf(searchedPattern, nextStartIndex)
        }
    }

    return inputSB.toString()
}
