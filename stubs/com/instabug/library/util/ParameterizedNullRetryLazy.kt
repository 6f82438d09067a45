// Stand-in for the bug-reporting SDK's ParameterizedNullRetryLazy: like NullRetryLazy, with the
// argument of the read handed to the initializer.
package com.instabug.library.util

class ParameterizedNullRetryLazy<T, R>(private val initializer: (T) -> R?, lock: Any? = null) : ParameterizedLazy<T, R?> {
    private val lock: Any = lock ?: this

    @Volatile
    private var cached: R? = null

    override fun get(argument: T): R? = cached ?: synchronized(lock) { cached ?: initializer(argument).also { cached = it } }

    override fun isInitialized(): Boolean = cached != null
}
