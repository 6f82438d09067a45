/*
 * Supplies a view model property delegate backed by a factory chosen by the caller. The first read
 * picks the owner, using a fragment's activity when shared is set. It then fetches the instance
 * from that owner's store under a class-based key and caches it.
 */
package com.telvaren.mvi.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ViewModelDelegate<T : ViewModelStoreOwner, VM : ViewModel>(
    private val clazz: Class<VM>,
    private val factory: () -> ViewModelProvider.Factory,
    private val shared: Boolean
) : ReadOnlyProperty<T, VM> {

    private var value: VM? = null

    override fun getValue(thisRef: T, property: KProperty<*>): VM {
        var owner = thisRef

        // Cached after the first read, so later reads never touch the provider or the factory.
        value?.let { return it }

        // Shared view models are scoped to the hosting activity
        if (shared && owner is Fragment) {
            owner = owner.requireActivity() as T
        }

        // Called only when nothing is cached yet. The provider uses it only if the store holds no
        // instance under the key.
        val viewModelFactory = factory()
        return ViewModelProvider(
            owner.viewModelStore,
            viewModelFactory,
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        ).get(
            "com.instacart.telvaren.v2.ext.ViewModelProvider:" + clazz.canonicalName, clazz
        ).also { value = it }
    }
}
