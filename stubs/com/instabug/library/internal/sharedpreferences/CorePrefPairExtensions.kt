// Stand-in for the bug-reporting SDK's typed core preference of a key and its default: the value kept in
// the core shared preferences under the key, of the default's type.
package com.instabug.library.internal.sharedpreferences

import kotlin.properties.ReadWriteProperty

@Suppress("UNCHECKED_CAST")
internal fun <T> Pair<String, T>.corePref(): ReadWriteProperty<Any?, T> =
    CorePrefDelegate(first, second, GenericPrefStrategy() as ReadWriteStrategyPreferenceProperty.ReadWriteStrategy<in T>)
