// Stand-in for the bug-reporting SDK's core preferences holder: the SDK's core shared preferences
// file, opened once the SDK has an application context (null before that).
package com.instabug.library.internal.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import com.instabug.library.Instabug

internal object CorePreferencesProvider {
    fun instance(): SharedPreferences? =
        Instabug.getApplicationContext()?.getSharedPreferences("instabug_core", Context.MODE_PRIVATE)
}
