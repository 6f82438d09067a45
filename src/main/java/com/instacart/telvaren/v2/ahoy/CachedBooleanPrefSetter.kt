/*
 * Function object that writes a boolean preference, saved to disk asynchronously by apply.
 */
package com.instacart.telvaren.v2.ahoy

import android.content.SharedPreferences

internal class CachedBooleanPrefSetter(
    private val prefs: SharedPreferences,
    private val key: String,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
