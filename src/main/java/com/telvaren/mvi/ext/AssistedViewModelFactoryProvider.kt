/*
 * Each invoke builds a new ISViewModelFactory around the lambda, adapted to a javax.inject
 * Provider.
 */
package com.telvaren.mvi.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvaren.mvi.ISViewModelFactory

internal class AssistedViewModelFactoryProvider(private val factory: () -> ViewModel) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = ISViewModelFactory(Function0Provider(factory))
}
