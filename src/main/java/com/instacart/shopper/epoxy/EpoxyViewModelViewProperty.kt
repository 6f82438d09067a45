package com.instacart.shopper.epoxy

import android.view.View
import androidx.annotation.IdRes
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reduces the boilerplate of binding Views in a [EpoxyViewModel] by automatically calling
 * [View.findViewById] on the given [id] on the bound [View].
 *
 * The references are cached and cleared when the view is unbound.
 * Reference properties can be created by calling [EpoxyViewModel.view].
 */
class EpoxyViewModelViewProperty<T : View>(private val model: EpoxyViewModel<*>,
                                        @param:IdRes private val id: Int) : ReadOnlyProperty<EpoxyViewModel<*>, T> {
    override fun getValue(thisRef: EpoxyViewModel<*>, property: KProperty<*>): T {
        // Returns the view cached earlier in the same bind without another findViewById.
        val cached = model._cache?.get(id) as? T
        if (cached != null) return cached
        // Outside bind _view is null, so the lookup yields null and this throws.
        return model._view?.findViewById<T>(id).let {
            if (it != null) {
                // If the cache is null, the view is returned but not cached.
                model._cache?.put(id, it)
                it
            } else {
                throw IllegalStateException("View ID $id for '${property.name}' not found.")
            }
        }
    }
}

/**
 * The view with the given [id] in the bound view of this model, as [EpoxyViewModel.view] gives it.
 */
fun <V : View> EpoxyViewModel<*>.viewById(@IdRes id: Int): ReadOnlyProperty<EpoxyViewModel<*>, V> =
    EpoxyViewModelViewProperty(model = this, id = id)

/**
 * The same as [viewById].
 */
fun <V : View> EpoxyViewModel<*>.bindView(@IdRes id: Int): ReadOnlyProperty<EpoxyViewModel<*>, V> = viewById(id)
