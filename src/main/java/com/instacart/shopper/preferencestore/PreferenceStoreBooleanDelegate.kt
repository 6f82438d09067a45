/*
 * Backs a Boolean property with a PreferenceStore key, passing defaultValue to getBoolean on reads
 * and calling setBoolean on writes.
 */
package com.instacart.shopper.preferencestore

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceStoreBooleanDelegate (
    private val store: PreferenceStore,
    private val key: String,
    private val defaultValue: Boolean
) : ReadWriteProperty<Any?, Boolean> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        return store.getBoolean(key, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        // The Completable returned by setBoolean is not used here; the setter neither waits for it
        // nor sees its errors.
        store.setBoolean(key, value)
    }
}
