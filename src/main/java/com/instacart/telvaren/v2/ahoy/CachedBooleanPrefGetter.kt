/*
 * Function object used as a CachedProperty getter that reads a boolean preference, or the default
 * when the key is absent.
 */
package com.instacart.telvaren.v2.ahoy

import android.content.SharedPreferences

internal class CachedBooleanPrefGetter(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: Boolean,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }
}
