// Stands in for the device-signal SDK's DefaultRequestMapper: the mapper a request key uses when it
// is given none; it passes the value through unchanged.
package com.alvotia.internal

class DefaultRequestMapper private constructor() : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value

    companion object {
        @JvmField
        val instance = DefaultRequestMapper()
    }
}
