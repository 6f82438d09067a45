/*
 * Adapts a Kotlin lambda to a javax.inject Provider; each get calls the lambda again.
 */
package com.telvaren.mvi.ext

import androidx.lifecycle.ViewModel
import javax.inject.Provider

internal class Function0Provider(private val function: () -> ViewModel) : Provider<ViewModel> {
    override fun get(): ViewModel = function()
}
