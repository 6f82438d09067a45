// Stands in for the device-signal SDK's ExceptionMapper: the error info of a failed read, as the
// exception's class name and message.
package com.alvotia.internal

object ExceptionMapper {
    @JvmStatic
    fun toErrorInfo(error: Throwable): String = error.javaClass.name + (error.message?.let { ": $it" } ?: "")
}
