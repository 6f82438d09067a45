/*
 * Backs a Long property with a PreferenceStore key, passing defaultValue to getLong on reads and
 * calling setLong on writes.
 */
package com.instacart.shopper.preferencestore

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceStoreLongDelegate(
    private val store: PreferenceStore,
    private val key: String,
    private val defaultValue: Long
) : ReadWriteProperty<Any?, Long> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        return store.getLong(key, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        // setLong takes the value first and the key second, the reverse of the other setters.
        store.setLong(value, key)
    }
}
