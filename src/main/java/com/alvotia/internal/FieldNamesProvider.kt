/*
 * Builds a new list of 98 field names from LazyStrings each time it is invoked, in the order
 * fieldName1 to fieldName98. Nothing is cached here, so each call creates a fresh list and reads
 * every value again.
 */
package com.alvotia.internal

internal object FieldNamesProvider : () -> List<String> {
    /**
     * The numeric suffix sets the position: index 0 holds fieldName1 and index 97 holds
     * fieldName98. Inserting a name in the middle therefore shifts every later index for any code
     * that reads this list by position, while appending at the end keeps the existing indices. The
     * list always has exactly 98 elements. If two entries share the same string, both stay, so a
     * set built from this list can be smaller. listOf gives a read-only view, and because invoke
     * builds it fresh, a caller holding one result cannot affect the next call. Each value is read
     * at call time, not when this object is created.
     */
    override fun invoke(): List<String> = listOf(
        LazyStrings.fieldName1.value, LazyStrings.fieldName2.value, LazyStrings.fieldName3.value,
        LazyStrings.fieldName4.value, LazyStrings.fieldName5.value, LazyStrings.fieldName6.value,
        LazyStrings.fieldName7.value, LazyStrings.fieldName8.value, LazyStrings.fieldName9.value,
        LazyStrings.fieldName10.value, LazyStrings.fieldName11.value, LazyStrings.fieldName12.value,
        LazyStrings.fieldName13.value, LazyStrings.fieldName14.value, LazyStrings.fieldName15.value,
        LazyStrings.fieldName16.value, LazyStrings.fieldName17.value, LazyStrings.fieldName18.value,
        LazyStrings.fieldName19.value, LazyStrings.fieldName20.value, LazyStrings.fieldName21.value,
        LazyStrings.fieldName22.value, LazyStrings.fieldName23.value, LazyStrings.fieldName24.value,
        LazyStrings.fieldName25.value, LazyStrings.fieldName26.value, LazyStrings.fieldName27.value,
        LazyStrings.fieldName28.value, LazyStrings.fieldName29.value, LazyStrings.fieldName30.value,
        LazyStrings.fieldName31.value, LazyStrings.fieldName32.value, LazyStrings.fieldName33.value,
        LazyStrings.fieldName34.value, LazyStrings.fieldName35.value, LazyStrings.fieldName36.value,
        LazyStrings.fieldName37.value, LazyStrings.fieldName38.value, LazyStrings.fieldName39.value,
        LazyStrings.fieldName40.value, LazyStrings.fieldName41.value, LazyStrings.fieldName42.value,
        LazyStrings.fieldName43.value, LazyStrings.fieldName44.value, LazyStrings.fieldName45.value,
        LazyStrings.fieldName46.value, LazyStrings.fieldName47.value, LazyStrings.fieldName48.value,
        LazyStrings.fieldName49.value, LazyStrings.fieldName50.value, LazyStrings.fieldName51.value,
        LazyStrings.fieldName52.value, LazyStrings.fieldName53.value, LazyStrings.fieldName54.value,
        LazyStrings.fieldName55.value, LazyStrings.fieldName56.value, LazyStrings.fieldName57.value,
        LazyStrings.fieldName58.value, LazyStrings.fieldName59.value, LazyStrings.fieldName60.value,
        LazyStrings.fieldName61.value, LazyStrings.fieldName62.value, LazyStrings.fieldName63.value,
        LazyStrings.fieldName64.value, LazyStrings.fieldName65.value, LazyStrings.fieldName66.value,
        LazyStrings.fieldName67.value, LazyStrings.fieldName68.value, LazyStrings.fieldName69.value,
        LazyStrings.fieldName70.value, LazyStrings.fieldName71.value, LazyStrings.fieldName72.value,
        LazyStrings.fieldName73.value, LazyStrings.fieldName74.value, LazyStrings.fieldName75.value,
        LazyStrings.fieldName76.value, LazyStrings.fieldName77.value, LazyStrings.fieldName78.value,
        LazyStrings.fieldName79.value, LazyStrings.fieldName80.value, LazyStrings.fieldName81.value,
        LazyStrings.fieldName82.value, LazyStrings.fieldName83.value, LazyStrings.fieldName84.value,
        LazyStrings.fieldName85.value, LazyStrings.fieldName86.value, LazyStrings.fieldName87.value,
        LazyStrings.fieldName88.value, LazyStrings.fieldName89.value, LazyStrings.fieldName90.value,
        LazyStrings.fieldName91.value, LazyStrings.fieldName92.value, LazyStrings.fieldName93.value,
        LazyStrings.fieldName94.value, LazyStrings.fieldName95.value, LazyStrings.fieldName96.value,
        LazyStrings.fieldName97.value, LazyStrings.fieldName98.value
    )
}
