// Stand-in for the device-signal SDK's base exception: a message, an optional cause and the SDK's
// error code.
package com.alvotia.internal

open class AlvotiaException(message: String, cause: Throwable?, val code: Int) : Exception(message, cause)
