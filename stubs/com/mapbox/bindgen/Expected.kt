// Stand-in for the maps SDK's com.mapbox.bindgen.Expected: either a value or an error.
package com.mapbox.bindgen

class Expected<E, V> private constructor(val error: E?, val value: V?) {
    val isValue: Boolean get() = error == null
    val isError: Boolean get() = error != null

    companion object {
        fun <E, V> value(value: V): Expected<E, V> = Expected(null, value)
        fun <E, V> error(error: E): Expected<E, V> = Expected(error, null)
    }
}
