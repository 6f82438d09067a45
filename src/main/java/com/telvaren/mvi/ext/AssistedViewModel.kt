package com.telvaren.mvi.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.properties.ReadOnlyProperty

/**
 * The view model is built by the lambda the first time the property is read, and is kept in the
 * owner's view model store.
 */
internal inline fun <reified VM : ViewModel> assistedViewModel(
    noinline factory: () -> VM
): ReadOnlyProperty<ViewModelStoreOwner, VM> =
    ViewModelDelegate(VM::class.java, AssistedViewModelFactoryProvider(factory), false)
