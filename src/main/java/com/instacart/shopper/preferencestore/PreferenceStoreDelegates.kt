package com.instacart.shopper.preferencestore

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegates over one fixed key of the store: `var flag by store.boolean("key", false)`.
 */
fun PreferenceStore.boolean(key: String, defaultValue: Boolean): PreferenceStoreBooleanDelegate =
    PreferenceStoreBooleanDelegate(this, key, defaultValue)

fun PreferenceStore.long(key: String, defaultValue: Long): PreferenceStoreLongDelegate =
    PreferenceStoreLongDelegate(this, key, defaultValue)

fun PreferenceStore.strings(key: String?, defaultValue: Set<String>?): PreferenceStoreStringSetDelegate =
    PreferenceStoreStringSetDelegate(this, key, defaultValue)

fun PreferenceStoreRouletteWrapper.string(key: String): PreferenceStoreStringDelegate =
    PreferenceStoreStringDelegate(this, key)

/**
 * Reads and writes under the same key; a missing entry reads as null.
 */
fun PreferenceStoreRouletteWrapper.nullableBoolean(key: String): PreferenceStoreNullableBooleanDelegate =
    PreferenceStoreNullableBooleanDelegate(this, key, key, key)

/**
 * Stores the constant's name; a missing entry, or a name that is no constant of [T], reads as null.
 */
inline fun <reified T : Enum<T>> PreferenceStoreRouletteWrapper.enum(key: String): ReadWriteProperty<Any?, T?> {
    val wrapper = this
    return object : ReadWriteProperty<Any?, T?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
            val name = wrapper.getString(key) ?: return null
            return enumValues<T>().firstOrNull { it.name == name }
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
            wrapper.setString(key, value?.name)
        }
    }
}
