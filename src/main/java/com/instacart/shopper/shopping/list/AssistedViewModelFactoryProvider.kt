/*
 * Wraps a view-model builder lambda as a callable that returns a new ISViewModelFactory, backed by
 * that lambda, on each call.
 */
package com.instacart.shopper.shopping.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvaren.mvi.ISViewModelFactory

class AssistedViewModelFactoryProvider<VM : ViewModel>(
    private val factory: () -> VM
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ISViewModelFactory { factory() }
}
