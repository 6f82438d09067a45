// Stand-in for the bug-reporting SDK's core preference property: a value kept in the core shared
// preferences under its key, read and written through a strategy; the default is read while the SDK
// has no context.
package com.instabug.library.internal.sharedpreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class CorePrefDelegate<T>(
    private val key: String,
    private val default: T,
    private val strategy: ReadWriteStrategyPreferenceProperty.ReadWriteStrategy<in T>,
) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val prefs = CorePreferencesProvider.instance() ?: return default
        return with(strategy) { prefs.get(key, default) } as T
    }

    fun clear() {
        CorePreferencesProvider.instance()?.edit()?.remove(key)?.apply()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = CorePreferencesProvider.instance()?.edit() ?: return
        with(strategy) { editor.put(key, value) }.apply()
    }
}
