package com.instacart.telvaren.v2.ahoy

import kotlin.reflect.KProperty

class CachedProperty<T>(
    private val getter: () -> T,
    private val setter: (T) -> Unit,
    private val onCached: ((T, T) -> Unit)?,
) {
    @Volatile
    private var value: T? = null

    @Volatile
    var cached = false

    private val synchronizer = this

    /**
     * The first read goes to the getter; later reads return the cached value.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (!cached) {
            synchronized(synchronizer) {
                if (!cached) {
                    value = getter.invoke()
                    cached = true
                }
            }
        }
        return value as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // the old value is the stored one, also when nothing has read the property yet
        getValue(thisRef, property)
        onCachedIfNecessary(setInternal(value))
    }

    fun onCachedIfNecessary(pair: Pair<T, T>?) {
        // A null pair or equal old and new values never reach onCached.
        val oldNew = pair?.takeIf { it.first != it.second }
        if (oldNew != null) {
            onCached?.invoke(oldNew.first, oldNew.second)
        }
    }

    // Returns the previous value paired with the current one.
    @Suppress("UNCHECKED_CAST")
    fun setInternal(value: T): Pair<T, T> {
        var oldValue: T? = this.value
        // The unlocked check skips locking when nothing changed; the check repeats inside the lock
        // so racing writers don't both call setter.
        if (this.value != value) {
            synchronized(synchronizer) {
                oldValue = this.value
                if (oldValue != value) {
                    this.value = value
                    cached = true
                    setter.invoke(value)
                }
            }
        }
        return (oldValue as T) to this.value!!
    }
}
