// Stands in for the device-signal SDK's PropertySource: a reader of one system property.
package com.alvotia.internal

fun interface PropertySource {
    fun read(): Any?
}
