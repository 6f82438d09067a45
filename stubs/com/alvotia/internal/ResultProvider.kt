// Stands in for the device-signal SDK's ResultProvider, which a module is built with: the source of
// the results the module caches. This stand-in holds the last result it was given.
package com.alvotia.internal

open class ResultProvider {
    @Volatile
    var result: Any? = null
}
