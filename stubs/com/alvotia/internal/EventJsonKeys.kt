// Stand-in for the device-signal SDK's hidden JSON keys of a serialized event. Nothing is decoded:
// each key is a placeholder made from its own name.
package com.alvotia.internal

object EventJsonKeys {
    const val ID = "ID"
    const val NAME = "NAME"
    const val LABEL = "LABEL"
    const val TYPE = "TYPE"
    const val SOURCE = "SOURCE"
    const val DETAIL = "DETAIL"
    const val TIME = "TIME"
    const val SEQUENCE = "SEQUENCE"
    const val PRIORITY = "PRIORITY"
    const val VERSION_CODE = "VERSION_CODE"
    const val CONTEXT = "CONTEXT"
    const val METADATA = "METADATA"
    const val BUILD_TIME = "BUILD_TIME"
}
