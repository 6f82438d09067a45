// Stands in for the device-signal SDK's ProductInfoSource: the reader of the device's product name.
package com.alvotia.internal

fun interface ProductInfoSource {
    fun getProductName(): String?
}
