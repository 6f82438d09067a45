/*
 * Factories that build a CachedProperty over one SharedPreferences key of type string, long or
 * boolean. Reads fall back to the given default, and writes are saved with an asynchronous apply.
 * The optional onCached receives the old and new values when the property changes.
 */
package com.instacart.telvaren.v2.ahoy

import android.content.SharedPreferences

fun cachedStringPref(
    preferences: SharedPreferences,
    key: String,
    defaultValue: String,
    onCached: ((oldValue: String, newValue: String) -> Unit)? = null,
): CachedProperty<String> = CachedProperty(
    { preferences.getString(key, defaultValue)!! },
    { value: String -> preferences.edit().putString(key, value).apply() },
    onCached,
)

fun cachedLongPref(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Long,
    onCached: ((oldValue: Long, newValue: Long) -> Unit)? = null,
): CachedProperty<Long> = CachedProperty(
    CachedLongPrefGetter(preferences, key, defaultValue),
    CachedLongPrefSetter(preferences, key),
    onCached,
)

fun cachedBooleanPref(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Boolean,
    onCached: ((oldValue: Boolean, newValue: Boolean) -> Unit)? = null,
): CachedProperty<Boolean> = CachedProperty(
    CachedBooleanPrefGetter(preferences, key, defaultValue),
    CachedBooleanPrefSetter(preferences, key),
    onCached,
)
