// Stand-in for the bug-reporting SDK's session cache as its Kotlin callers name it. No SDK session
// store runs under the host, so it holds no sessions.
package com.instabug.library.sessionV3.cache

object SessionCache {
    class CachedSession(val id: String)

    @Suppress("UNUSED_PARAMETER")
    fun querySessions(syncStatus: Any?, limit: Int?): List<CachedSession> = emptyList()
}
