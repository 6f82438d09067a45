/*
 * Builds a ViewModel of type VM from a given SavedStateHandle.
 */
package com.telvaren.mvi

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

interface StateViewModelFactory<VM : ViewModel> {
    fun create(savedStateHandle: SavedStateHandle): VM
}
