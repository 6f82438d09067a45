/*
 * Receives log output: info messages, and error messages paired with their throwable.
 */
package com.instacart.identity.logger

interface LogProvider {
    fun onInfo(message: String)
    fun onError(message: String, e: Throwable)
}
