// Stand-in for the identity-verification SDK's Logger: receives the SDK's log lines.
package com.garsavex

interface Logger {
    fun log(priority: Int, tag: String?, message: String?)
}
