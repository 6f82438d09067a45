/*
 * Supplies a view model property delegate whose instance is built from a SavedStateHandle. The
 * first read creates a saved-state factory bound to the owner, then asks a ViewModelProvider over
 * the owner's store for the class. The result is cached, so later reads skip the provider.
 */
package com.telvaren.mvi.ext

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class AssistedViewModelDelegate<T, VM : ViewModel>(
    private val clazz: Class<VM>,
    private val factory: (SavedStateHandle) -> VM
) : ReadOnlyProperty<T, VM> where T : ViewModelStoreOwner, T : SavedStateRegistryOwner {

    /**
     * Built once on the first read and then reused, so it stays bound to the owner from that read.
     */
    var stateFactory: AbstractSavedStateViewModelFactory? = null
    private var value: VM? = null

    override fun getValue(thisRef: T, property: KProperty<*>) : VM{
        (thisRef as T).let { owner ->
            if(stateFactory == null) {
                // With null default args, the handle is filled only from the owner's saved state.
                // create ignores key and modelClass and returns whatever factory builds.
                stateFactory = object : AbstractSavedStateViewModelFactory(owner, null) {
                    override fun <VM : ViewModel> create(
                        key: String,
                        modelClass: Class<VM>,
                        handle: SavedStateHandle
                    ) = factory(handle) as VM
                }
            }

            // The key is a fixed prefix plus the canonical class name, so a store holds one
            // instance per class, and later delegates on it receive that instance.
            return value ?: ViewModelProvider(
                owner.viewModelStore,
                stateFactory!!,
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
                else CreationExtras.Empty
            )["com.instacart.telvaren.v2.ext.ViewModelProvider:" + clazz.canonicalName, clazz].also { value = it }
        }
    }
}
