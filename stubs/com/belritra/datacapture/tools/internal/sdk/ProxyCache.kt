// Stand-in for the scanning SDK's ProxyCache: remembers the public object made for each native object
// (by native class, an optional tag and the native object itself), so that one native object always
// comes back as the same public object.
package com.belritra.datacapture.tools.internal.sdk

import java.util.IdentityHashMap
import kotlin.reflect.KClass

class ProxyCache {
    private class Key(val type: KClass<*>, val tag: Any?)

    private val entries = IdentityHashMap<Any, MutableList<Pair<Key, Any>>>()

    @Synchronized
    fun get(type: KClass<*>, tag: Any?, native: Any): Any? =
        entries[native]?.firstOrNull { it.first.type == type && it.first.tag == tag }?.second

    @Synchronized
    fun put(type: KClass<*>, tag: Any?, native: Any, proxy: Any) {
        val list = entries.getOrPut(native) { mutableListOf() }
        list.removeAll { it.first.type == type && it.first.tag == tag }
        list.add(Key(type, tag) to proxy)
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> getOrPut(nativeClass: KClass<*>, proxyParent: Any?, native: Any, create: () -> T): T =
        (get(nativeClass, proxyParent, native) as T?) ?: create().also { if (it != null) put(nativeClass, proxyParent, native, it) }

    @Synchronized
    fun require(type: KClass<*>, tag: Any?, native: Any): Any =
        get(type, tag, native) ?: throw IllegalStateException("No proxy for $native of ${type.simpleName}")

    /** The public object of the given type that was stored for this native object, whatever its key. */
    @Synchronized
    fun requireByValue(type: KClass<*>, native: Any): Any =
        entries[native]?.firstOrNull { type.isInstance(it.second) }?.second
            ?: throw IllegalStateException("No proxy of ${type.simpleName} for $native")

    @Synchronized
    fun remove(native: Any) {
        entries.remove(native)
    }
}
