// Stands in for the device-signal SDK's FileAccess: the file reader a file collector is built with.
package com.alvotia.internal

open class FileAccess {
    fun readText(path: String): String = java.io.File(path).readText()
}
