// Stand-in for the bug-reporting SDK's tagged exception of session-replay monitoring: an exception that
// carries the code the monitor records for it.
package com.instabug.library.sessionreplay.monitoring

internal open class TaggedException(private val tag: String, cause: Throwable? = null) : Exception(tag, cause) {
    fun tag(): String = tag
}
