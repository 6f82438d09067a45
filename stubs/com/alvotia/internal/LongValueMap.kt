// Stand-in for the device-signal SDK's map of named long values, read from JSON, and the hidden
// name of its JSON field. This stand-in decodes nothing: the field name is its own name as a
// placeholder.
package com.alvotia.internal

const val MAP_FIELD: String = "MAP_FIELD"

data class LongValueMap @JvmOverloads constructor(val map: Map<String, Long> = emptyMap())
