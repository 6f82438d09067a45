package com.instacart.shopper.scopes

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

    // Drops any component of the same class before adding the new one. It takes the graph as Any (it
    // reads nothing but its class), so that the files that reach the graph through this holder
    // don't need the generated graph's class to compile.
    @JvmStatic
    fun replace(component: Any) {
        // Matches on exact runtime class, so subclasses stay in the set.
        components.removeAll { it.javaClass == component.javaClass }
        components.add(component)
    }
}
