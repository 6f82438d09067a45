/*
 * Builds a new list of the 21 key names from LazyStrings on each call, ordered so that index i
 * holds keyName(i+1).
 */
package com.alvotia.internal

internal object DefaultKeyNamesProvider : () -> List<String> {
    /**
     * Each value is read when invoke runs rather than when the object is created, and equal
     * strings stay as separate elements.
     */
    override fun invoke(): List<String> = listOf(
        LazyStrings.keyName1.value, LazyStrings.keyName2.value, LazyStrings.keyName3.value,
        LazyStrings.keyName4.value, LazyStrings.keyName5.value, LazyStrings.keyName6.value,
        LazyStrings.keyName7.value, LazyStrings.keyName8.value, LazyStrings.keyName9.value,
        LazyStrings.keyName10.value, LazyStrings.keyName11.value, LazyStrings.keyName12.value,
        LazyStrings.keyName13.value, LazyStrings.keyName14.value, LazyStrings.keyName15.value,
        LazyStrings.keyName16.value, LazyStrings.keyName17.value, LazyStrings.keyName18.value,
        LazyStrings.keyName19.value, LazyStrings.keyName20.value, LazyStrings.keyName21.value
    )
}
