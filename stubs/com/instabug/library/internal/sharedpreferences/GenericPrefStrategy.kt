// Stand-in for the bug-reporting SDK's plain preference strategy: reads and writes a value by the
// type of the default (or of the value written); a null value removes the key.
package com.instabug.library.internal.sharedpreferences

import android.content.SharedPreferences

internal class GenericPrefStrategy : ReadWriteStrategyPreferenceProperty.ReadWriteStrategy<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun SharedPreferences.get(key: String, default: Any?): Any? = when (default) {
        is Boolean -> getBoolean(key, default)
        is Int -> getInt(key, default)
        is Long -> getLong(key, default)
        is Float -> getFloat(key, default)
        is String -> getString(key, default)
        is Set<*> -> getStringSet(key, default as Set<String>)
        else -> all[key] ?: default
    }

    @Suppress("UNCHECKED_CAST")
    override fun SharedPreferences.Editor.put(key: String, value: Any?): SharedPreferences.Editor = when (value) {
        is Boolean -> putBoolean(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        is String -> putString(key, value)
        is Set<*> -> putStringSet(key, value as Set<String>)
        null -> remove(key)
        else -> this
    }
}
