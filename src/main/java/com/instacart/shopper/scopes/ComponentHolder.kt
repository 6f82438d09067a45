package com.instacart.shopper.scopes

import com.instacart.telvaren.v2.DaggerISAppComponent

import java.util.LinkedHashSet

object ComponentHolder {
    @JvmField
    val components = LinkedHashSet<Any>()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> component(clazz: Class<T>): T? {
        return components.findLast { clazz.isInstance(it) } as T?
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> requireComponent(clazz: Class<T>): T {
        // Throws NoSuchElementException when no component matches.
        return components.last { clazz.isInstance(it) } as T
    }

    // Drops any component of the same class before adding the new one.
    @JvmStatic
    fun replace(component: DaggerISAppComponent.ISAppComponentImpl) {
        // Matches on exact runtime class, so subclasses stay in the set.
        components.removeAll { it.javaClass == component.javaClass }
        components.add(component)
    }
}
