// Stand-in for the bug-reporting SDK's BugNetworkManager: would upload pending reports; there is no
// backend here, so starting it sends nothing.
package com.instabug.bug.network

object BugNetworkManager {
    @JvmStatic
    fun start() {}
}
