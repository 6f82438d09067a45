/*
 * Creates ViewModels by returning provider.get(), cast unchecked to the requested class, whatever
 * modelClass is asked for.
 */
package com.telvaren.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ISViewModelFactory<VM : ViewModel>(private val provider: Provider<VM>) :
    ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return provider.get() as T
        }
    }
