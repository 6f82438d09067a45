// Stands in for the device-signal SDK's DataProvider: a provider of one value.
package com.alvotia.internal

fun interface DataProvider {
    fun fetch(): Any?
}
