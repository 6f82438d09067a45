// Stand-in for the bug-reporting SDK's v3 session configuration: whether v3 sessions are on (off
// until the SDK's remote settings say otherwise; there are none here).
package com.instabug.library.sessionV3.configurations

object SessionConfigurations {
    @Volatile
    var isEnabled: Boolean = false
}
