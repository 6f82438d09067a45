/*
 * Exposes a three-state Boolean? through the roulette wrapper, reading from getKey and writing to
 * setKey, which can be different keys.
 */
package com.instacart.shopper.preferencestore

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceStoreNullableBooleanDelegate (
    private val wrapper: PreferenceStoreRouletteWrapper,
    key: String,
    private val getKey: String,
    private val setKey: String
) : ReadWriteProperty<Any?, Boolean?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean? {
        // Checking contains first makes a missing key read as null; the false default only applies
        // if the key is gone by the time getBoolean runs.
        return if (wrapper.contains(getKey)) {
            wrapper.getBoolean(getKey, false)
        } else null
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean?) {
        if (value != null) {
            wrapper.setBoolean(setKey, value)
        } else {
            // Assigning null removes setKey, so a later read of that same key returns null.
            wrapper.removeBoolean(setKey)
        }
    }

}
