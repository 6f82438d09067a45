/*
 * Backs a Set<String>? property with a PreferenceStore, using the given key or, when that key is
 * null, a name built from the owning object's class and the property.
 */
package com.instacart.shopper.preferencestore

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceStoreStringSetDelegate (
    private val store: PreferenceStore,
    private val key: String?,
    private val defaultValue: Any?,
) : ReadWriteProperty<Any?, Set<String>?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Set<String>? {
        val key = this.key ?: scopedName(thisRef, property)
        // defaultValue is typed Any? and cast unchecked; it is passed as the store default and
        // returned again if the store gives null.
        return store.getStringSet(key, defaultValue as Set<String>?) ?: defaultValue as Set<String>?
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Set<String>?) {
        val key = this.key ?: scopedName(thisRef, property)
        store.setStringSet(key, value)
    }

    companion object {
        /**
         * For a property named tags on an instance of class Foo this yields "Foo.tags"; thisRef
         * must be non-null, or the !! throws.
         */
        fun scopedName(thisRef: Any?, property: KProperty<*>): String {
            val className = thisRef!!::class.simpleName
            return "$className.${property.name}"
        }
    }
}
