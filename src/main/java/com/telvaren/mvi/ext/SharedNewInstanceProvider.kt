/*
 * Each invoke returns a new NewInstanceFactory, which builds view models through their no-argument
 * constructors.
 */
package com.telvaren.mvi.ext

import androidx.lifecycle.ViewModelProvider

internal object SharedNewInstanceProvider : () -> ViewModelProvider.NewInstanceFactory {
    override fun invoke(): ViewModelProvider.NewInstanceFactory = ViewModelProvider.NewInstanceFactory()
}
