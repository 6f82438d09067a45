/*
 * Function object that reads a long preference, returning the default when the key is absent.
 */
package com.instacart.telvaren.v2.ahoy

import android.content.SharedPreferences

internal class CachedLongPrefGetter(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: Long,
) : () -> Long {
    override fun invoke(): Long {
        return prefs.getLong(key, defaultValue)
    }
}
