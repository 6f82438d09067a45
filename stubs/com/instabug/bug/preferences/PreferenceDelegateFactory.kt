// Stand-in for the bug-reporting SDK's bug-module preference delegates: a property stored in the
// module's shared preferences under its key, read as the key's default while the SDK has no context.
package com.instabug.bug.preferences

import android.content.Context
import android.content.SharedPreferences
import com.instabug.library.Instabug
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object PreferenceDelegateFactory {
    fun <T> create(key: Pair<String, T>): ReadWriteProperty<Any?, T> = Delegate(key.first, key.second)

    private fun preferences(): SharedPreferences? =
        Instabug.getApplicationContext()?.getSharedPreferences("instabug_bug", Context.MODE_PRIVATE)

    private class Delegate<T>(private val name: String, private val default: T) : ReadWriteProperty<Any?, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            val prefs = preferences() ?: return default
            return when (default) {
                is Boolean -> prefs.getBoolean(name, default)
                is Long -> prefs.getLong(name, default)
                is Int -> prefs.getInt(name, default)
                is Float -> prefs.getFloat(name, default)
                is String -> prefs.getString(name, default)
                else -> default
            } as T
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            val editor = preferences()?.edit() ?: return
            when (value) {
                is Boolean -> editor.putBoolean(name, value)
                is Long -> editor.putLong(name, value)
                is Int -> editor.putInt(name, value)
                is Float -> editor.putFloat(name, value)
                is String -> editor.putString(name, value)
            }
            editor.apply()
        }
    }
}
