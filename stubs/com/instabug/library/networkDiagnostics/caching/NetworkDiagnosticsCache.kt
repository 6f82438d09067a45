// Stand-in for the bug-reporting SDK's network-diagnostics cache: the shared preferences the
// diagnostics are kept in and their editor (both null while there are none).
package com.instabug.library.networkDiagnostics.caching

import android.content.SharedPreferences

internal class NetworkDiagnosticsCache(val sharedPreferences: SharedPreferences?) {
    val editor: SharedPreferences.Editor?
        get() = sharedPreferences?.edit()
}
