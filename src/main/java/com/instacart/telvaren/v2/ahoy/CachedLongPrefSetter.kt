/*
 * Function object that writes a long preference through an editor, saved asynchronously by apply.
 */
package com.instacart.telvaren.v2.ahoy

import android.content.SharedPreferences

internal class CachedLongPrefSetter(
    private val prefs: SharedPreferences,
    private val key: String,
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}
