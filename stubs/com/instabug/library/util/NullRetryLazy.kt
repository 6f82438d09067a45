// Stand-in for the bug-reporting SDK's NullRetryLazy: a lazy value whose initializer runs again on
// each read until it gives a non-null value, which is then kept.
package com.instabug.library.util

class NullRetryLazy<T>(private val initializer: () -> T?, lock: Any? = null) : Lazy<T?> {
    private val lock: Any = lock ?: this

    @Volatile
    private var cached: T? = null

    override val value: T?
        get() = cached ?: synchronized(lock) { cached ?: initializer().also { cached = it } }

    override fun isInitialized(): Boolean = cached != null
}
