/*
 * Backs a nullable String property with a fixed key on the roulette wrapper: reads return
 * getString's result as is, and writes pass null straight through to setString.
 */
package com.instacart.shopper.preferencestore

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceStoreStringDelegate (
    private val wrapper: PreferenceStoreRouletteWrapper,
    private val key: String
) : ReadWriteProperty<Any?, String?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        return wrapper.getString(key)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        wrapper.setString(key, value)
    }
}
