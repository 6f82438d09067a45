/*
 * Opens a private SharedPreferences file named by FILE_NAME and exposes it with the injected
 * true-time source; all reads and writes are left to callers.
 */
package com.instacart.shopper.voip

import android.content.Context
import android.content.SharedPreferences

import androidx.appcompat.view.ContextThemeWrapper

import com.instacart.telvaren.v2.util.ISTrueTimeImpl

class VoIPCallPreferencesWrapper(
    context: ContextThemeWrapper,
    val trueTime: ISTrueTimeImpl
) {

    val preferences: SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val FILE_NAME = "voice_call_prefs"
    }
}
