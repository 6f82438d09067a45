package com.instacart.design.inputs.internal

import android.view.View
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property of this view that redraws the view whenever it changes, after onChange has seen the
 * change.
 */
internal fun <T> View.observeChanges(
    initialValue: T,
    onChange: ((property: KProperty<*>, oldValue: T, newValue: T) -> Unit)? = null
): ReadWriteProperty<Any?, T> = Delegates.observable(initialValue) { property, oldValue, newValue ->
    onChange?.invoke(property, oldValue, newValue)
    invalidate()
}
